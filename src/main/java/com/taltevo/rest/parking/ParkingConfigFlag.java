package com.taltevo.rest.parking;

/**
 * Whether a parking lot supports a feature.
 */
public enum ParkingConfigFlag {
    NOTSUPPORT((byte) 0), SUPPORT((byte) 1);

    private byte code;

    ParkingConfigFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
