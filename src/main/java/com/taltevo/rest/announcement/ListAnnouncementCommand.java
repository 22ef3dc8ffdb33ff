/*
 * Gson turns this bean into the POST body, and Gson's default settings drop null fields from the
 * JSON. Because that JSON is part of RestRequestBase.getApiKey, each page anchor gives its own
 * key.
 */
package com.taltevo.rest.announcement;

/**
 * Asks for a community's announcements in one publish status: a page of pageSize from the anchor.
 */
public class ListAnnouncementCommand {
    private Long communityId;
    private Long pageAnchor;
    private Integer pageSize;
    /**
     * Takes a code such as AnnouncementPublishStatus.PUBLISHED.getCode(), which is 1.
     */
    private Byte publishStatus;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Byte getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }
}
