/*
 * Parses a bidirectional (charge and discharge) pile status body of message type 21 into one
 * object shared by the whole process. Callers fetch it with getInstance, pass each received
 * WSMessageImpl to updateData, and read the result through getters and the state predicates.
 * updateData copies fields from fixed byte offsets in the body. A field whose bytes lie past the
 * end of a short body keeps the value from the previous message, except errorState and errorCode,
 * which fall back to an empty string. Because all callers share the one instance, each updateData
 * call changes what every reader sees.
 */
package com.renveto.sdk.server;

import android.text.TextUtils;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

import java.util.Arrays;

/**
 * 桩的设备信息(直流桩的信息)
 *
 */
public class RemoteSignalDataBidirection extends WSRemoteSignal implements IWSMessage {

    /**
     * updateData compares the incoming message type with this value and throws
     * IllegalArgumentException on a mismatch before it reads any of the body.
     */
    public static final int MESSAGE_TYPE = 21;

    /**
     * ON_CHARGE_TYPE  0 ：充电类型 1 ：放电类型
     */
    public static final int ON_CHARGE_TYPE = 0;
    public static final int ON_DISCHARGE_TYPE = 1;

    /**
     * IDLE_WORK_STATE0: 空闲 WORKING_STATE 1 ：工作中 COMPLETE_WORK_STATE 2 ：完成
     * PAUSE_WORK_STATE 3 ：暂停 APPOINTMENT_WORK_STATE 4 ：预约 START_FAIL_WORK_STATE 5
     * ：启动失败 UPGRADE_WORK_STATE 6 ：升级中 ERROR_WORK_STATE 7 ：故障状态
     */
    public static final int IDLE_WORK_STATE = 0;//空闲
    /**
     * These codes are compared with the unsigned byte at body offset 1. The background-pause code
     * 99 lies outside the 0 to 7 run, so it cannot be treated as a range bound.
     */
    public static final int WORKING_STATE = 1;//充电
    public static final int COMPLETE_WORK_STATE = 2;//充电完成
    public static final int PAUSE_WORK_STATE = 3;//站侧暂停
    public static final int APPOINTMENT_WORK_STATE = 4;//预约
    public static final int START_FAIL_WORK_STATE = 5;//启动失败
    public static final int UPGRADE_WORK_STATE = 6;//升级
    public static final int ERROR_WORK_STATE = 7;//故障
    public static final int PAUSE_SERVICE_WORK_STATE = 99;//后台服务暂停


    /**
     * Volatile so that a thread that sees a non-null reference in getInstance's unlocked first
     * check also sees a fully constructed object.
     */
    private static volatile RemoteSignalDataBidirection instance;


    /**
     * Body byte 0, read unsigned, so 0 to 255. It is 0 until the first update.
     */
    private int plugNo;

    /**
     * 可调度状态 设备是否下线后不可调度
     * 1为可调度，0为不可调度
     */
    private int schedulableState;
    /**
     * 可放电最大功率
     */
    private double maxPower;
    /**
     * 可充电最大功率
     */
    private double minPower;
    /**
     * 当前功率
     */
    private double power;
    /**
     * 放电开关状态
     */
    private int dischargeSwitch;
    @Override
    public int getPlugNo() {
        return plugNo;
    }

    /**
     * 工作状态
     */
    private int workState;

    public int getWorkState() {
        return workState;
    }


    /**
     * updateData assigns a fresh 7-byte array copied from offsets 2 to 8, so an array returned
     * earlier is not replaced in place. It stays null until a body of at least 9 bytes arrives.
     */
    private byte[] deviceTime;

    public byte[] getDeviceTime() {
        return deviceTime;
    }


    /**
     * Built from the 10-byte block at offsets 9 to 18. It is reset to "" for bodies shorter than
     * 19 bytes, and null before the first update.
     */
    private String errorState;

    public String getErrorState() {
        return errorState;
    }

    /**
     * 部件状态
     */
    private int componentState;

    public int getComponentState() {
        return componentState;
    }


    /**
     * RSRP, RSRQ, SINR and RSSI are stored signed, because the byte is widened without
     * Byte.toUnsignedInt. For example, 0xB0 becomes -80, whereas the other single-byte fields
     * would give 176.
     */
    private int RSRP;

    public int getRSRP() {
        return RSRP;
    }


    private int RSRQ;

    public int getRSRQ() {
        return RSRQ;
    }


    private int SINR;

    public int getSINR() {
        return SINR;
    }


    private int RSSI;

    public int getRSSI() {
        return RSSI;
    }


    private int connType;

    public int getConnType() {
        return connType;
    }


    private int fGConnState;

    public int getfGConnState() {
        return fGConnState;
    }


    private int wifiConnState;

    public int getWifiConnState() {
        return wifiConnState;
    }


    private int netConnState;

    public int getNetConnState() {
        return netConnState;
    }


    private int frequencyBand;

    public int getFrequencyBand() {
        return frequencyBand;
    }


    private int carrier;

    public int getCarrier() {
        return carrier;
    }

    /**
     * 插停状态
     */
    private int plugState;

    /**
     * Holds only bit 0 of body byte 19, so its value is 0 or 1. componentState keeps that same
     * byte whole.
     */
    public int getPlugState() {
        return plugState;
    }

    /**
     * LoRa连接状态
     */
    private int loraConnState;

    /**
     * Body byte 33, unsigned. It keeps its old value when the body has 33 bytes or fewer.
     */
    public int getLoraConnState() {
        return loraConnState;
    }


    /**
     * 放电开关状态
     */
    public int getDischargeSwitch() {
        return dischargeSwitch;
    }

    /**
     * 当前功率
     */
    public double getPower() {
        return power;
    }
    /**
     * 可放电最大功率
     */
    public double getMaxPower() {
        return maxPower;
    }
    /**
     * 可充电最大功率
     */
    public double getMinPower() {
        return minPower;
    }
    /**
     * 可调度状态
     */
    public int getSchedulableState() {
        return schedulableState;
    }
    /**
     * 错误码 (从小字节到大字节组成一个整形)
     */
    private String errorCode;

    public String getErrorCode() {
        return TextUtils.isEmpty(errorCode) ? "" : errorCode.toUpperCase();
    }

    private RemoteSignalDataBidirection() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each creating one.
     */
    public static RemoteSignalDataBidirection getInstance() {
        if (instance == null) {
            synchronized (RemoteSignalDataBidirection.class) {
                if (instance == null) {
                    instance = new RemoteSignalDataBidirection();
                }
            }
        }
        return instance;
    }

    public RemoteSignalDataBidirection updateData(WSMessageImpl message) throws IllegalArgumentException {
        if (message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        // Each guard below requires the body length to reach one past the last index that field
        // reads, so a short body never indexes out of range.
        byte[] msgBytes = message.getMessageBody();
        if (msgBytes.length >= 1) {
            this.plugNo = (int) Byte.toUnsignedInt(msgBytes[0]);
        }
        if (msgBytes.length >= 2) {
            this.workState = Byte.toUnsignedInt(msgBytes[1]);
        }
        if (msgBytes.length >= 9) {
            byte[] newData = new byte[7];
            System.arraycopy(msgBytes, 2, newData, 0, 7);
            this.deviceTime = newData;
        }
        // The ten fault bytes are passed to the inherited findHighestOneBitLE, and its result is
        // padded to width 4 by HexUtil.padWithZeros.
        if (msgBytes.length >= 19) {
            byte[] newData = new byte[10];
            System.arraycopy(msgBytes, 9, newData, 0, 10);
            this.errorState = HexUtil.padWithZeros(findHighestOneBitLE(newData), 4);
        } else {
            this.errorState = "";
        }
        if (msgBytes.length >= 20) {
            this.componentState = Byte.toUnsignedInt(msgBytes[19]);
        }
        // This guard repeats the one above because plugState and componentState come from the same
        // byte 19.
        if (msgBytes.length >= 20) {
            this.plugState = msgBytes[19] & 0x01;
        }
        if (msgBytes.length >= 21) {
            // No Byte.toUnsignedInt here, so negative readings are kept.
            this.RSRP = msgBytes[20];
        }
        if (msgBytes.length >= 22) {
            this.RSRQ = msgBytes[21];
        }
        if (msgBytes.length >= 23) {
            this.SINR = msgBytes[22];
        }
        if (msgBytes.length >= 24) {
            this.RSSI = msgBytes[23];
        }
        if (msgBytes.length >= 25) {
            this.connType = Byte.toUnsignedInt(msgBytes[24]);
        }
        if (msgBytes.length >= 26) {
            this.fGConnState = Byte.toUnsignedInt(msgBytes[25]);
        }
        if (msgBytes.length >= 27) {
            this.wifiConnState = Byte.toUnsignedInt(msgBytes[26]);
        }
        if (msgBytes.length >= 28) {
            this.netConnState = Byte.toUnsignedInt(msgBytes[27]);
        }
        if (msgBytes.length >= 29) {
            this.frequencyBand = Byte.toUnsignedInt(msgBytes[28]);
        }
        // Four bytes at offsets 29 to 32, combined little-endian by bytes2IntLittle. Unlike
        // errorCode, carrier keeps its last value on a short body.
        if (msgBytes.length >= 33) {
            byte[] newData = new byte[4];
            System.arraycopy(msgBytes, 29, newData, 0, 4);
            this.carrier = HexUtil.bytes2IntLittle(newData);
        }
        if (msgBytes.length >= 34) {
            this.loraConnState = Byte.toUnsignedInt(msgBytes[33]);
        }
        if (msgBytes.length >= 35) {
            this.dischargeSwitch = Byte.toUnsignedInt(msgBytes[34]);
        }
        if (msgBytes.length >= 37) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 35, newData, 0, 2);
            // The two-byte raw value from offsets 35 to 36 is passed to WSUtil.div with 10.0 and
            // 1. maxPower (37 to 38) and minPower (39 to 41) below use the same scaling.
            this.power = WSUtil.div(HexUtil.bytes2IntLittleT(newData),10.0,1);
        }
        if (msgBytes.length >= 39) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 37, newData, 0, 2);
            this.maxPower = WSUtil.div(HexUtil.bytes2IntLittleT(newData),10.0,1);
        }
        if (msgBytes.length >= 41) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 39, newData, 0, 2);
            this.minPower = WSUtil.div(HexUtil.bytes2IntLittleT(newData),10.0,1);
        }
        if (msgBytes.length >= 42) {
            this.schedulableState = Byte.toUnsignedInt(msgBytes[41]);
        }
        // Worked case: a 36-byte body sets dischargeSwitch from byte 34. It leaves power
        // unchanged, because power needs 37 bytes, and errorCode becomes "".
        if (msgBytes.length >= 44) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 42, newData, 0, 2);
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittleT(newData), 4);
        } else {
            this.errorCode = "";
        }
        // Returns the shared singleton itself, not a copy, so a caller can chain a getter onto the
        // call.
        return this;
    }


    public boolean isPlugIn() {
        // True only when bit 0 of byte 19 was set in the last body that reached 20 bytes.
        return plugState == 0x01;
    }

    public boolean isOnDischargeType() {
        // Only the value 1 counts. 0 and any other byte value give false.
        return dischargeSwitch==ON_DISCHARGE_TYPE;
    }

    public boolean isIdleWorkState() {
        return workState == IDLE_WORK_STATE;
    }
    public boolean isWorkingState() {
        return workState == WORKING_STATE;
    }

    public boolean isCompleteWorkState() {
        return workState == COMPLETE_WORK_STATE;
    }

    public boolean isPauseWorkState() {
        return workState == PAUSE_WORK_STATE;
    }
    /**
     * 预约
     * */
    public boolean isAppointmentWorkState() {
        return workState == APPOINTMENT_WORK_STATE;
    }

    /**
     * 启动失败
     * */
    public boolean isStartFailWorkState() {
        return workState == START_FAIL_WORK_STATE;
    }

    /**
     * 升级
     * */
    public boolean isUpgradeWorkState() {
        return workState == UPGRADE_WORK_STATE;
    }

    public boolean isErrorWorkState() {
        return workState == ERROR_WORK_STATE;
    }

    /**
     * 99 is checked on its own, since it is not one of the 0 to 7 codes.
     */
    public boolean isPauseServiceWorkState() {
        return workState == PAUSE_SERVICE_WORK_STATE;
    }




    @Override
    public String toString() {
        // errorCode is printed through getErrorCode, so it appears uppercase, and as empty instead
        // of null. deviceTime prints as "null" before any time field has arrived.
        return "RemoteSignalDataBidirection{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + plugNo +
                ", workState=" + workState +
                ", deviceTime=" + Arrays.toString(deviceTime) +
                ", errorState=" + errorState +
                ", componentState=" + componentState +
                ", plugState=" + plugState +
                ", RSRP=" + RSRP +
                ", RSRQ=" + RSRQ +
                ", SINR=" + SINR +
                ", RSSI=" + RSSI +
                ", connType=" + connType +
                ", fGConnState=" + fGConnState +
                ", wifiConnState=" + wifiConnState +
                ", netConnState=" + netConnState +
                ", frequencyBand=" + frequencyBand +
                ", carrier=" + carrier +
                ", loraConnState=" + loraConnState +
                ", dischargeSwitch=" + dischargeSwitch +
                ", power=" + power +
                ", maxPower=" + maxPower +
                ", minPower=" + minPower +
                ", schedulableState=" + schedulableState +
                ", errorCode=" + getErrorCode() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
