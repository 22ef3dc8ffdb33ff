/*
 * Publish status codes for announcements; getCode returns a boxed Byte, matching
 * ListAnnouncementCommand.setPublishStatus.
 */
package com.taltevo.rest.announcement;

public enum AnnouncementPublishStatus {
    PUBLISHED((byte) 1);

    private final byte code;

    AnnouncementPublishStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
