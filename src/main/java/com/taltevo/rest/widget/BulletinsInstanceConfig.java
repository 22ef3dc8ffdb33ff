package com.taltevo.rest.widget;

/**
 * The bulletin widget's instance config: rows shown, notices shown at once, style (2: a custom
 * icon), shadow (0: none, 1: shown) and the icon's URL.
 */
public class BulletinsInstanceConfig {
    private Integer rowCount;
    private Integer noticeCount;
    private Byte style;
    private Byte shadow;
    private String iconUrl;

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public Byte getShadow() {
        return shadow;
    }

    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
