package com.taltevo.rest.techpark.punch;

/**
 * Asks for the days of one statistics group.
 */
public class ListUserPunchStatusDaysCommand {
    private Long enterpriseId;
    /** epoch milliseconds of any moment of the month */
    private Long queryTime;
    /** PunchStatusStatisticsItemDTO.itemType */
    private Byte itemType;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }
}
