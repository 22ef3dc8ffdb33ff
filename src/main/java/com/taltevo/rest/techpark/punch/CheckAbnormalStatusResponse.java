package com.taltevo.rest.techpark.punch;

/**
 * Whether exception requests are open to the user, and the route of their form.
 */
public class CheckAbnormalStatusResponse {
    /** 1: the user may file exception requests; 0: may not */
    private Byte abnormalStatus;
    /** route of the exception-request form */
    private String approvalRoute;

    public Byte getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getApprovalRoute() {
        return approvalRoute;
    }

    public void setApprovalRoute(String approvalRoute) {
        this.approvalRoute = approvalRoute;
    }
}
