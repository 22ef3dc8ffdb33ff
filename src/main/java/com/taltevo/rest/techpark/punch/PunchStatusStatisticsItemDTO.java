package com.taltevo.rest.techpark.punch;

/**
 * A group of the user's month statistics: the days of one status.
 */
public class PunchStatusStatisticsItemDTO {
    /** the PunchStatus code this group counts */
    private Byte itemType;
    private String itemName;
    /** number of days */
    private Integer num;

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
