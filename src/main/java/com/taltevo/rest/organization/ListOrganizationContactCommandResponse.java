/*
 * Payload holding an organization's members. toString renders it as JSON, and members is null, not
 * empty, when the reply has no members field.
 */
package com.taltevo.rest.organization;

import com.google.gson.Gson;

import java.util.List;

public class ListOrganizationContactCommandResponse {
    private List<OrganizationContactDTO> members;

    public List<OrganizationContactDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationContactDTO> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
