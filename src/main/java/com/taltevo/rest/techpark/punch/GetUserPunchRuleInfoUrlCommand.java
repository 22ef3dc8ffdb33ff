package com.taltevo.rest.techpark.punch;

/**
 * Asks for the URL of the user's punch rule page.
 */
public class GetUserPunchRuleInfoUrlCommand {
    /** the organization id */
    private Long ownerId;
    /** epoch milliseconds */
    private Long punchDate;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }
}
