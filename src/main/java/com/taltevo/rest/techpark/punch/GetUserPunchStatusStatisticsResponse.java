package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * The user's statistics of a month: the days counted by status.
 */
public class GetUserPunchStatusStatisticsResponse {
    /** one group a status, in PunchStatus order */
    private List<PunchStatusStatisticsItemDTO> statisticsItems;

    public List<PunchStatusStatisticsItemDTO> getStatisticsItems() {
        return statisticsItems;
    }

    public void setStatisticsItems(List<PunchStatusStatisticsItemDTO> statisticsItems) {
        this.statisticsItems = statisticsItems;
    }
}
