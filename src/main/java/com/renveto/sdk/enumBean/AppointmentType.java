/*
 * Maps the integer codes 0, 1 and 2 to constants and back. getInstance scans values() in order and
 * returns TYPE_1 for any code that matches none, so it never returns null.
 */
package com.renveto.sdk.enumBean;

public enum AppointmentType {

     OFF(0), TYPE_1(1), TYPE_2(2);

    private final int value;

    AppointmentType(int value) {
        this.value = value;
    }

    public static AppointmentType getInstance(int value) {
        for (AppointmentType type : AppointmentType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AppointmentType.TYPE_1;
    }

    public int getValue() {
        return value;
    }

}
