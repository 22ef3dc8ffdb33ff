/*
 * Gson bean for one organization member, delivered in
 * ListOrganizationContactCommandResponse.members. Fields stay null when absent from the JSON, so
 * targetId needs a null check before unboxing. toString prints the JSON with a fresh Gson and
 * omits null fields, so a contact with only contactName X gives {"contactName":"X"}.
 */
package com.taltevo.rest.organization;

import com.google.gson.Gson;

/**
 * A member of an organization: targetId is the user's id, contactToken the phone number.
 */
public class OrganizationContactDTO {
    private Long organizationId;
    private Long targetId;
    private String contactName;
    private String contactToken;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
