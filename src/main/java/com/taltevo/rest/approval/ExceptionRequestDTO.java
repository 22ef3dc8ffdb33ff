/*
 * Gson-filled bean for one exception request; all fields are boxed types or strings and stay null
 * when missing from the JSON.
 */
package com.taltevo.rest.approval;

/**
 * An exception request (application) about a day's punches.
 */
public class ExceptionRequestDTO {
    private Long id;
    private Long flowCaseId;
    /** epoch milliseconds of the day's start */
    private Long punchDate;
    private String title;
    private String description;
    /** 0 审批中, 1 已通过, 2 已驳回 */
    private Byte approvalStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    /**
     * Epoch milliseconds, so new java.util.Date(getPunchDate()) rebuilds the day's start; unboxing
     * a null value throws.
     */
    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boxed and may be null, so compare with the codes 0, 1 and 2 only after a null check, e.g.
     * approvalStatus != null && approvalStatus == 1.
     */
    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
