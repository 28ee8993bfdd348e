/*
 * Classifies a raw client frame by label: a frame starting with 0x23 is mapped through its third
 * byte to one of six string constants, and anything else yields "unknown".
 */
package com.renveto.sdk.utils;

public class DataUtil {
    public static String DEVICEBASEDATA = "deviceBaseData";
    public static String REALTIMEDATA = "realtimeData";
    public static String OPENPLUGCHARGERESULT = "openPlugChargeResult";
    public static String CLOSEPLUGCHARGERESULT = "closePlugChargeResult";
    public static String OPENAPPOINTMENTRESULT = "openAppointmentResult";
    public static String CLOSEAPPOINTMENTRESULT = "closeAppointmentResult";
    public static String UNKNOWN = "unknown";

    public static String getDataType(byte[] clientData) {
        // A frame starting with 0x23 must be at least 3 bytes long or the read of index 2 throws
        // ArrayIndexOutOfBoundsException; an empty array throws at index 0.
        if (clientData[0] == 0x23) {
            if (clientData[2] == 0x79) {
                return DEVICEBASEDATA;
            } else if (clientData[2] == 0x54) {
                return REALTIMEDATA;
            } else if (clientData[2] == 0x56) {
                return OPENPLUGCHARGERESULT;
            } else if (clientData[2] == 0x57) {
                return CLOSEPLUGCHARGERESULT;
            } else if (clientData[2] == 0x58) {
                return OPENAPPOINTMENTRESULT;
            } else if (clientData[2] == 0x59) {
                return CLOSEAPPOINTMENTRESULT;
            }
        }
        return UNKNOWN;
    }
}
