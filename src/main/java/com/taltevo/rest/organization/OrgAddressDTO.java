/*
 * Gson bean for one address of an organization, delivered as an element of
 * ListOrganizationAddressesRestResponse's list. Ids are boxed and null when absent. toString gives
 * its JSON through a new Gson and omits null fields, so only buildingName set to A gives
 * {"buildingName":"A"}.
 */
package com.taltevo.rest.organization;

import com.google.gson.Gson;

public class OrgAddressDTO {
    private Long organizationId;
    private Long addressId;
    private String buildingName;
    private String apartmentName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
