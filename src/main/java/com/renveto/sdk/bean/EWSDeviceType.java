/*
 * Identifies a device type from a device name by matching a code at a fixed position, and offers
 * predicates that group the types.
 */
package com.renveto.sdk.bean;

public enum EWSDeviceType {
    DC("直流", "1"),
    AC("交流", "2"),
    ACB("交流双向", "3"),
    DCB("双向","4"),
    AC7("交流", "7"),
    BDU("BDU", "6322690"),
    ERU("ERU", "6212050");


    /**
     * 设备名称
     */
    private final String name;
    private final String code;

    EWSDeviceType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Tests each constant in declaration order against the characters that start at index 2,
     * taking as many characters as its code has. The first match wins and no match gives DC. Nine
     * characters cover the longest seven-character code, so substring stays in bounds. Example:
     * "XX2..." matches AC, and a name with "6322690" at index 2 matches BDU because no
     * one-character code is "6".
     */
    public static EWSDeviceType getInstance(String deviceName) {
        if (deviceName == null || deviceName.length() < 9) {
            throw new IllegalArgumentException("DeviceName must have at least 9 characters");
        }
        EWSDeviceType[] deviceTypes = EWSDeviceType.values();
        for (EWSDeviceType type : deviceTypes) {
            String substring = deviceName.substring(2, type.getCode().length() + 2);
            if (type.getCode().equals(substring)) {
                return type;
            }
        }
        return DC;
    }


    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isDC() {
        return this == DC;
    }

    public boolean isDCB() {
        return this == DCB;
    }

    public boolean isDCoDCB() {
        return this == DC || this == DCB;
    }

    public boolean isAC() {
        return this == AC || this == AC7;
    }

    public boolean isACB() {
        return this == ACB;
    }

    public boolean isACoACB() {
        return this == AC || this == AC7 || this == ACB;
    }

    public boolean isBDU() {
        return this == BDU;
    }

    public boolean isERU() {
        return this == ERU;
    }

    @Override
    public String toString() {
        return name + '(' + code + ')';
    }
}
