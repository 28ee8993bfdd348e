/*
 * Frame marker bytes and message type codes. Every code is below 0x80, so comparing it with the
 * unsigned int types from BinaryMessage or WSMessageImpl gives the same result as comparing bytes.
 */
package com.renveto.sdk.bean;

public class MessageType{
    public static final byte START_BYTE = 0x23;
    public static final byte END_BYTE = 0x66;
    public static final int UNKNOWN = 0;

    /**
     * 设备基础信息
     */
    public static final byte DEVICE_BASE_DATA = 0x79;
    /**
     * 设备实时信息
     */
    public static final byte DEVICE_REALTIME_DATA = 0x54;
    /**
     * 开始充电回应
     */
    public static final byte OPEN_PLUG_CHARGE_RESULT = 0x56;
    /**
     * 关闭充电回应
     */
    public static final byte CLOSE_PLUG_CHARGE_RESULT = 0x57;
    /**
     * 开始预约回应
     */
    public static final byte OPEN_APPOINTMENT_RESULT = 0x58;
    /**
     * 关闭预约回应
     */
    public static final byte CLOSE_APPOINTMENT_RESULT = 0x59;
}
