/*
 * Online-notification request fields on top of BasePack's frame fields, with device type codes 1
 * to 3. PackControl registers an instance under code 0x01.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

public class OnlineNotificationReq extends BasePack {
    private static final byte direct = 0x01; //直流
    private static final byte alternating = 0x02; //交流
    private static final byte flowing = 0x03; //流水线
    private String IMEI;
    private String ICCID;
    private byte deviceType;
    private byte gunsNumber;
    private int chargingPileSoftVersion;
    private int chargingPileHardwareVersion;
    private int startCount;
    private int rechargeRecord;
}
