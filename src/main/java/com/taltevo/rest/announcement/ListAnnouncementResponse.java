/*
 * Payload of a ListAnnouncementRestResponse; the list is null when the JSON has no
 * announcementDTOs field, so check it before iterating.
 */
package com.taltevo.rest.announcement;

import java.util.List;

public class ListAnnouncementResponse {
    private List<AnnouncementDTO> announcementDTOs;

    public List<AnnouncementDTO> getAnnouncementDTOs() {
        return announcementDTOs;
    }

    public void setAnnouncementDTOs(List<AnnouncementDTO> announcementDTOs) {
        this.announcementDTOs = announcementDTOs;
    }
}
