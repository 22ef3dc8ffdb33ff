package com.taltevo.rest.techpark.punch;

/**
 * Asks whether the user may see the organization's team statistics.
 */
public class CheckUserStatisticPrivilegeCommand {
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
