package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted when the user picks a car brand and series.
 */
public class GetBrandEvent {
    public String carBrand;
    public String name;
    public long id;

    public GetBrandEvent(String carBrand, String name, long id) {
        this.carBrand = carBrand;
        this.name = name;
        this.id = id;
    }
}
