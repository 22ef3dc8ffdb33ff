package com.taltevo.rest.techpark.punch;

/**
 * Asks whether the user may file exception requests (applications) for abnormal punches.
 */
public class CheckAbnormalStatusCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
