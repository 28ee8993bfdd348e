package com.renveto.sdk.server;

import android.text.TextUtils;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 桩的设备信息(回复是电源模块的模块)
 *
 */
public class RemoteSignalDataBDU extends WSRemoteSignal implements IWSMessage {

    /**
     * The same code as the AC and bidirectional messages, so the type alone does not select this
     * layout.
     */
    public static final int MESSAGE_TYPE = 21;

    /**
     * ON_CHARGE_TYPE  0 ：充电类型 1 ：放电类型
     */
    public static final int ON_CHARGE_TYPE = 0;
    public static final int ON_DISCHARGE_TYPE = 1;

    /**
     * These workState codes differ from the AC class: here 3 means working, while in the AC class
     * 3 is PAUSE_WORK_STATE. Do not mix constants across classes.
     */
    public static final int IDLE_WORK_STATE = 0;//未工作
    public static final int UPGRADE_WORK_STATE = 1;//升级中
    public static final int ERROR_WORK_STATE = 2;//故障
    public static final int WORKING_STATE = 3;//工作中
    public static final int PAUSE_SERVICE_WORK_STATE = 99;//后台服务暂停


    private static volatile RemoteSignalDataBDU instance;

    /**
     * 工作状态
     */
    private int workState;

    public int getWorkState() {
        return workState;
    }

    /**
     * 7B 设备实际时间 年( 2 byte)+月( 1byte)+日( 1byte)+时( 1 byte)+分( 1byte)+秒( 1 byte)
     */
    private byte[] deviceTime;

    public byte[] getDeviceTime() {
        return deviceTime;
    }

    /**
     * 10B 故障状态 有故障的位置 1 为有故障，0 为没故障 1 byte 0 bit(bit0): 保留 1 bit(bit1): 保留 2 bit(bit2): 通信异常告警
     * 3 bit(bit3): 保留 4 bit(bit4): 输出过压保护 5 bit(bit5): 输出欠压保护 6 bit(bit6): 保留 7 bit(bit7): 保留 2 byte 0 bit(bit0):
     * 保留 1 bit(bit1): 保留 2 bit(bit2): 保留 3 bit(bit3): 保留 4 bit(bit4): 春册检验错误 5 bit(bit5): 模块硬件故障告警 6 bit(bit6):
     * 模块过温保护 7 bit(bit7): 模块告警 3 byte 0 bit(bit0): 电流不均流 1 bit(bit1): 保留 2 bit(bit2): 保留 3 bit(bit3): 保留 4
     * bit(bit4): 保留 5 bit(bit5): 防反流错误 6 bit(bit6): 直流输出错误 7 bit(bit7): 输出霍尔故障 4 byte 0 bit(bit0): 输入缺相 1
     * bit(bit1): 相电流不平衡 2 bit(bit2): 输入电流过流 3 bit(bit3): 输入频率异常 4 bit(bit4): 输入电压不平衡 5 bit(bit5): 输入欠压
     * 6 bit(bit6): 输入过压 7 bit(bit7): 备用
     */
    private String errorState;

    public String getErrorState() {
        return errorState;
    }

    /**
     * 1B 部件状态 1 为无效，0 为有效 0 bit(bit0): 备用 1 bit(bit1): 备用 2 bit(bit2): 备用 3 bit(bit3): 备用 4 bit(bit4):
     * 备用 5 bit(bit5): 备用 6 bit(bit6): 输出主接触器 7 bit(bit7): mmi 模块
     */
    private int componentState;

    public int getComponentState() {
        return componentState;
    }

    /**
     * 1B 参考信号 RSRP
     */
    private int RSRP;

    public int getRSRP() {
        return RSRP;
    }

    /**
     * 1B 参考信号 RSRQ
     */
    private int RSRQ;

    public int getRSRQ() {
        return RSRQ;
    }

    /**
     * 1B 参考信号 SINR
     */
    private int SINR;

    public int getSINR() {
        return SINR;
    }

    /**
     * 1B
     */
    private int RSSI;

    public int getRSSI() {
        return RSSI;
    }

    /**
     * 1B 充电桩网络状态设备网络连接类型
     * 0 ： 未知网络 1 ： 2G 2 ： 3G 3 ： 4G 4 ： 5G
     */
    private int connType;

    public int getConnType() {
        return connType;
    }

    /**
     * 1B 充电桩网络状态蜂窝网络是否连接 0 ： 未连接 1 ： 已连接 ，
     * 注：蜂窝网络连接状态为独立指标，无论 WiFi 是否可用。
     * 该指标独立评估蜂窝网络连接状态。
     */
    private int fGConnState;

    public int getfGConnState() {
        return fGConnState;
    }

    /**
     * 1B 充电桩网络状态WiFi 是否连接 0 ： 未连接 1 ： 已连接
     */
    private int wifiConnState;

    public int getWifiConnState() {
        return wifiConnState;
    }

    /**
     * 1B 充电桩网络状态设备互联网连接状态 0 ： 关闭 1 ： 打开
     */
    private int netConnState;

    public int getNetConnState() {
        return netConnState;
    }

    /**
     * 1B 充电桩网络状态本字段不再使用
     */
    private int frequencyBand;

    public int getFrequencyBand() {
        return frequencyBand;
    }

    /**
     * 4B 充电桩网络状态本字段不再使用
     * 运营商
     */
    private int carrier;

    public int getCarrier() {
        return carrier;
    }

    /**
     * 模块运行状态：0-待机；1-预充；2-充电；3-放电
     */
    private int workMode;

    public int getWorkMode() {
        return workMode;
    }

    /**
     * 错误码 (从小字节到大字节组成一个整形)
     */
    private String errorCode;

    public String getErrorCode() {
        return TextUtils.isEmpty(errorCode) ? "" : errorCode.toUpperCase();
    }

    private RemoteSignalDataBDU() {
    }

    public static RemoteSignalDataBDU getInstance() {
        if (instance == null) {
            synchronized (RemoteSignalDataBDU.class) {
                if (instance == null) {
                    instance = new RemoteSignalDataBDU();
                }
            }
        }
        return instance;
    }

    /**
     * This layout has no plug number, so every offset sits one lower than the AC class: 0
     * workState, 1-7 time, 8-17 fault block, 18 component, 19-22 signal, 23-27 network, 28-31
     * carrier, 32 workMode, 33-34 errorCode (35 bytes). Only errorState and errorCode are reset on
     * a short body; every other field keeps the previous message's value.
     */
    public RemoteSignalDataBDU updateData(WSMessageImpl message) throws IllegalArgumentException {
        if (message.getMessageType() !=MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] msgBytes = message.getMessageBody();
        if (msgBytes.length >= 1) {
            this.workState = Byte.toUnsignedInt(msgBytes[0]);
        }
        if (msgBytes.length >= 8) {
            byte[] newData = new byte[7];
            System.arraycopy(msgBytes, 1, newData, 0, 7);
            this.deviceTime = newData;
        }
        // The full 10-byte fault block at offsets 8-17 is copied.
        if (msgBytes.length >= 18) {
            byte[] newData = new byte[10];
            System.arraycopy(msgBytes, 8, newData, 0, 10);
            this.errorState = HexUtil.padWithZeros(findHighestOneBitLE(newData), 4);
        } else {
            this.errorState = "";
        }
        if (msgBytes.length >= 19) {
            this.componentState = Byte.toUnsignedInt(msgBytes[18]);
        }
        if (msgBytes.length >= 20) {
            // The signal bytes are stored signed, so 0xA6 reads as -90.
            this.RSRP = msgBytes[19];
        }
        if (msgBytes.length >= 21) {
            this.RSRQ = msgBytes[20];
        }
        if (msgBytes.length >= 22) {
            this.SINR = msgBytes[21];
        }
        if (msgBytes.length >= 23) {
            this.RSSI = msgBytes[22];
        }
        if (msgBytes.length >= 24) {
            this.connType = Byte.toUnsignedInt(msgBytes[23]);
        }
        if (msgBytes.length >= 25) {
            this.fGConnState = Byte.toUnsignedInt(msgBytes[24]);
        }
        if (msgBytes.length >= 26) {
            this.wifiConnState = Byte.toUnsignedInt(msgBytes[25]);
        }
        if (msgBytes.length >= 27) {
            this.netConnState = Byte.toUnsignedInt(msgBytes[26]);
        }
        if (msgBytes.length >= 28) {
            this.frequencyBand = Byte.toUnsignedInt(msgBytes[27]);
        }
        // Unlike the AC class, carrier is not reset when the body is short; it keeps the earlier
        // value.
        if (msgBytes.length >=32) {
            byte[] newData = new byte[4];
            System.arraycopy(msgBytes, 28, newData, 0, 4);
            this.carrier = HexUtil.bytes2IntLittle(newData);
        }
        if (msgBytes.length >= 33) {
            this.workMode = Byte.toUnsignedInt(msgBytes[32]);
        }
        // The last field: errorCode from bytes 33-34, padded to width 4.
        if (msgBytes.length >= 35) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 33, newData, 0, 2);
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittleT(newData), 4);
        } else {
            this.errorCode = "";
        }
        return this;
    }



    public boolean isIdleWorkState() {//未工作
        return (workState==IDLE_WORK_STATE);
    }
    public boolean isWorkingState() {//工作中
    return workState == WORKING_STATE;
    }

    public boolean isUpgradeWorkState() {//升级中
        return workState == UPGRADE_WORK_STATE;
    }

    public boolean isErrorWorkState() {//故障
        return workState == ERROR_WORK_STATE;
    }

    public boolean isPauseServiceWorkState() {//后台服务暂停
        return workState == PAUSE_SERVICE_WORK_STATE;
    }

    @Override
    public String toString() {
        return "RemoteSignalDataBDU{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + getPlugNo() +
                ", workState=" + workState +
                ", deviceTime=" + Arrays.toString(deviceTime) +
                ", errorState=" + errorState +
                ", componentState=" + componentState +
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
                ", workMode=" + workMode +
                ", errorCode=" + getErrorCode() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }


    @Override
    public int getPlugNo() {
        return -1;
    }
}
