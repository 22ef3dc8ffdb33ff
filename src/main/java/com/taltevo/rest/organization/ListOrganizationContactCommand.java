/*
 * Command naming one organization for its contacts. toString builds a fresh Gson each time and
 * gives {"organizationId":7} for id 7, {} for null.
 */
package com.taltevo.rest.organization;

import com.google.gson.Gson;

public class ListOrganizationContactCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
