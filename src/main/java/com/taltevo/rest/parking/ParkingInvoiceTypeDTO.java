/*
 * Names one invoice type by a Long id and a name; the id has the same type as invoiceType in
 * ParkingCardRequestDTO and RequestParkingCardCommand.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ParkingInvoiceTypeDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
