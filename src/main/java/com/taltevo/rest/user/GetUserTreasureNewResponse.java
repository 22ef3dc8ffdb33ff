/*
 * Holds four independent values for one user: three Long counts and the points page URL, each null
 * until its setter runs.
 */
package com.taltevo.rest.user;

/**
 * The user's treasure: coupon, order and point counts, and the page of the points.
 */
public class GetUserTreasureNewResponse {
    /**
     * Counts are boxed Long, so a missing count reads as null rather than zero.
     */
    private Long coupon;
    private Long order;
    private Long point;
    private String pointUrl;

    public Long getCoupon() {
        return coupon;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }
}
