/*
 * Selects parking lots by owner, given as a String ownerType and a Long ownerId; these match the
 * ownerType and ownerId fields of ParkingLotDTO by name and type. toString renders the set fields
 * as Gson JSON.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ListParkingLotsCommand {
    private String ownerType;
    private Long ownerId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
