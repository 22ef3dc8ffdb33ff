/*
 * Gson-filled bean for one announcement, delivered inside ListAnnouncementResponse. Every field is
 * a boxed type or string, so a field absent from the JSON stays null, and communityId must be
 * null-checked before unboxing.
 */
package com.taltevo.rest.announcement;

/**
 * One announcement; an announcement without a community is its namespace's.
 */
public class AnnouncementDTO {
    private Long id;
    private String subject;
    private Long communityId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
