package com.taltevo.android.vendor.modual.workflow.independent;

/**
 * Module whose view shows a flow case's information: its code is the module id.
 */
public enum CaseInfoViewMapping {
    OA_APPROVAL(52000L);

    private Long code;

    CaseInfoViewMapping(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }
}
