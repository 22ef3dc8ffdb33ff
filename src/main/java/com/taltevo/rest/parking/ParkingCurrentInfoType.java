package com.taltevo.rest.parking;

/**
 * What a parking lot shows of its present state: nothing, the cars in it or its free spaces.
 */
public enum ParkingCurrentInfoType {
    NONE((byte) 0), CAR_NUM((byte) 1), FREE_PLACE((byte) 2);

    private byte code;

    ParkingCurrentInfoType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingCurrentInfoType fromCode(Byte code) {
        if (code != null) {
            for (ParkingCurrentInfoType type : values()) {
                if (type.code == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
