package com.taltevo.rest.personal_center;

/**
 * One entry of the personal center: its name, type (AccountConfigType code), whether it shows,
 * its group in the list, its icon and the link that a tap opens.
 */
public class PersonalCenterSettingDTO {
    private String name;
    private Integer type;
    private Byte showable;
    private Byte groupType;
    private String iconUrl;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
