package com.taltevo.rest.parking;

/**
 * How a parking lot handles monthly card applications: not at all, a queue that takes them at
 * once, or with documents (checked by hand or automatically).
 */
public enum ParkingRequestFlowType {
    FORBIDDEN(1), QUEQUE(2), SEMI_AUTOMATIC(3), INTELLIGENT(4);

    private Integer code;

    ParkingRequestFlowType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static ParkingRequestFlowType fromCode(Integer code) {
        if (code != null) {
            for (ParkingRequestFlowType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
