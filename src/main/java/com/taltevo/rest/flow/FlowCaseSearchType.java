package com.taltevo.rest.flow;

/**
 * The user's part in the flow cases looked at: here, the one who applied.
 */
public enum FlowCaseSearchType {
    APPLIER((byte) 2);

    private byte code;

    FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
