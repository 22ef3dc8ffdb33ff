package com.taltevo.rest.techpark.punch;

/**
 * Punches the clock now for the organization.
 */
public class PunchClockCommand {
    /** the organization id */
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
