/*
 * Holds the latest DC remote-signal report in one shared instance. updateData checks that a
 * WSMessageImpl carries message type 21, then decodes its body field by field at fixed byte
 * offsets, and the getters and is...State predicates read those values afterwards. Each field is
 * decoded only when the body is long enough to contain it. A short body therefore leaves later
 * fields as the previous call set them, except errorState and errorCode, which are reset to empty
 * strings. Because getInstance hands out the same object each time, every caller sees the values
 * of whichever message was applied last.
 */
package com.renveto.sdk.server;

import android.text.TextUtils;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 直流远程信令
 * 一般的桩信息，桩的状态（空闲中，充电/放电中，已完成，已暂停，已预约，启动失败，升级中，故障）
 * 故障信息，回传消息是解析故障状态信息，需要读取故障代码或故障状态
 */

public class RemoteSignalDataDC extends WSRemoteSignal implements IWSMessage {
    /**
     * 21 equals 0x15, the type declared in WSRemoteSignal; updateData throws for a message of any
     * other type.
     */
    public static final int MESSAGE_TYPE = 21;
    public static final int ON_CHARGE_TYPE = 0;//充电
    public static final int ON_DISCHARGE_TYPE = 1;//放电

    public static final int IDLE_WORK_STATE = 0;//空闲
    public static final int WORKING_STATE = 1;//充电/放电中
    public static final int COMPLETE_WORK_STATE = 2;//已完成
    public static final int PAUSE_WORK_STATE = 3;//已暂停
    public static final int APPOINTMENT_WORK_STATE = 4;//已预约
    public static final int START_FAIL_WORK_STATE = 5;//启动失败
    public static final int UPGRADE_WORK_STATE = 6;//升级中
    public static final int ERROR_WORK_STATE = 7;//故障
    public static final int PAUSE_SERVICE_WORK_STATE = 99;//服务暂停


    private int plugNo;//充电枪号: 0 充电枪1 1 充电枪2 2 充电枪3 3 充电枪4 4 充电枪5 5 充电枪6
    private int workState;// 工作状态: 0:空闲中 1:充电/放电中 2:已完成 3:已暂停 4:已预约 5:启动失败 6:升级中 7:故障
    private byte[] deviceTime;//设备时间 (7字节)
    /**
     * updateData does not store the raw fault bits here but the 1-based position of the highest
     * set bit among the ten fault bytes, formatted by HexUtil.padWithZeros, or an empty string.
     */
    private String errorState;//故障状态 按位表示故障 00H 00H 00H 00H 00H 00H 00H 00H 00H 00H 000: 配电柜通信异常 001:模块通信异常 002:绝缘异常 003:电能表通信异常 004:急停动作 005:交流接触器通信异常 006:直流接触器通信异常 007:电池电压过低 008:电池电压超限 009:BMS通信中断
    private int componentState;//组件状态 按位表示各组件状态
    private int plugState;//充电枪连接状态 0x01 表示:充电枪已插枪,0x00 表示 :充电枪未插枪
    /**
     * The four signal values are taken as signed bytes, so a raw 0xF0 becomes -16, while the other
     * single-byte fields are read unsigned (0-255).
     */
    private int RSRP;//封包: 参考信号收到功率 (Reference Signal Received Power)
    private int RSRQ;//封包: 参考信号收到质量 (Reference Signal Received Quality)
    private int SINR;//封包: 信号与干扰比 (Signal-to-Interference & Noise Ratio)
    private int RSSI;//封包: 信号强度(Received Signal Strength Indication)
    private int connType;//当前连接类型: 00H - 以太网络 01H - WiFi 02H - 移动网络(GPRS) 03H - 移动网络(4G) 04H - USB 05H - CAN 06H - 485
    private int fGConnState;//4G连接状态: 00H - 注册成功 01H - 注册失败 02H - 注册中
    private int wifiConnState;//WIFI连接状态: 00H - 注册成功 01H - 注册失败 02H - 注册中
    private int netConnState;//网络连接状态: 00H - 注册成功 01H - 注册失败 02H - 注册中
    private int frequencyBand;//封包: 频段信息(由4G模块提供)
    private int carrier;//封包: 运营商信息(由4G模块提供)
    private String errorCode;//故障代码(用于定位故障)

    public int getPlugNo() {
        return plugNo;
    }

    public int getWorkState() {
        return workState;
    }

    public int getPlugState() {
        return plugState;
    }

    /**
     * Returns the stored array itself; updateData assigns a fresh array rather than writing into
     * this one, so an array obtained earlier keeps its old contents.
     */
    public byte[] getDeviceTime() {
        return deviceTime;
    }

    public String getErrorState() {
        return errorState;
    }

    public int getComponentState() {
        return componentState;
    }

    public int getRSRP() {
        return RSRP;
    }

    public int getRSRQ() {
        return RSRQ;
    }

    public int getSINR() {
        return SINR;
    }

    public int getRSSI() {
        return RSSI;
    }

    public int getConnType() {
        return connType;
    }

    public int getfGConnState() {
        return fGConnState;
    }

    public int getWifiConnState() {
        return wifiConnState;
    }

    public int getNetConnState() {
        return netConnState;
    }

    public int getFrequencyBand() {
        return frequencyBand;
    }

    public int getCarrier() {
        return carrier;
    }

    /**
     * Yields an empty string both before any message has reached bytes 33-34 (field still null)
     * and after a short body reset it; otherwise the stored text is upper-cased.
     */
    public String getErrorCode() {
        return TextUtils.isEmpty(errorCode) ? "" : this.errorCode.toUpperCase();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile RemoteSignalDataDC instance;

    private RemoteSignalDataDC() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both saw null from each creating an object.
     */
    public static RemoteSignalDataDC getInstance() {
        if (instance == null) {
            synchronized (RemoteSignalDataDC.class) {
                if (instance == null) {
                    instance = new RemoteSignalDataDC();
                }
            }
        }
        return instance;
    }

    /**
     * Mutates and returns the shared instance, so values read from it change when the next message
     * is applied.
     */
    public RemoteSignalDataDC updateData(WSMessageImpl messageImpl) throws IllegalArgumentException {
        if (messageImpl.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] messageBody = messageImpl.getMessageBody();
        // Each guard is the offset of the field's last byte plus one; e.g. a 2-byte body sets
        // plugNo and workState and leaves deviceTime as it was.
        if (messageBody.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(messageBody[0]);
        }
        if (messageBody.length >= 2) {
            this.workState = Byte.toUnsignedInt(messageBody[1]);
        }
        if (messageBody.length >= 9) {
            byte[] deviceTimeBytes = new byte[7];
            System.arraycopy(messageBody, 2, deviceTimeBytes, 0, 7);
            this.deviceTime = deviceTimeBytes;
        }
        // Ten fault bytes at 9..18 are reduced to their highest set bit: with only bit 2 of byte 9
        // set the position is 0*8+2+1 = 3, and all zeros give 0, which is still formatted rather
        // than left empty.
        if (messageBody.length >= 19) {
            byte[] errorStateBytes = new byte[10];
            System.arraycopy(messageBody, 9, errorStateBytes, 0, 10);
            int highestOneBitLE = findHighestOneBitLE(errorStateBytes);
            this.errorState = HexUtil.padWithZeros(highestOneBitLE, 4);
        } else {
            this.errorState = "";
        }

        // 组件状态
        if (messageBody.length >= 20) {
            // Byte 19 feeds two fields: the whole byte becomes componentState and its lowest bit
            // plugState.
            this.componentState = Byte.toUnsignedInt(messageBody[19]);
        }

        // 充电枪连接状态
        if (messageBody.length >= 20) {
            // Only bit 0 is kept, so a byte of 0x03 gives plugState 1 and isPlugIn true.
            this.plugState = messageBody[19] & 0x01;
        }
        // RSRP
        if (messageBody.length >= 21) {
            // The cast sign-extends, so 0x9C yields -100.
            this.RSRP = (int) messageBody[20];
        }
        // RSRQ
        if (messageBody.length >= 22) {
            this.RSRQ = (int) messageBody[21];
        }
        // SINR
        if (messageBody.length >= 23) {
            this.SINR = (int) messageBody[22];
        }
        // RSSI
        if (messageBody.length >= 24) {
            this.RSSI = (int) messageBody[23];
        }
        // 当前连接类型
        if (messageBody.length >= 25) {
            this.connType = Byte.toUnsignedInt(messageBody[24]);
        }
        // 4G连接状态
        if (messageBody.length >= 26) {
            this.fGConnState = Byte.toUnsignedInt(messageBody[25]);
        }
        // WIFI连接状态
        if (messageBody.length >= 27) {
            this.wifiConnState = Byte.toUnsignedInt(messageBody[26]);
        }
        // 网络连接状态
        if (messageBody.length >= 28) {
            this.netConnState = Byte.toUnsignedInt(messageBody[27]);
        }
        // 频段信息
        if (messageBody.length >= 29) {
            this.frequencyBand = Byte.toUnsignedInt(messageBody[28]);
        }
        // 运营商信息
        if (messageBody.length >= 33) {
            // The guard needs all four bytes 29..32, so a 32-byte body leaves carrier unchanged.
            this.carrier = HexUtil.bytes2IntLittle(new byte[]{messageBody[29], messageBody[30], messageBody[31], messageBody[32]});
        }
        // 故障代码
        if (messageBody.length >= 35) {
            // Bytes 33 and 34 are decoded by bytes2IntLittleT and passed to padWithZeros with 4;
            // getErrorCode upper-cases the result.
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittleT(new byte[]{messageBody[33], messageBody[34]}), 4);
        } else {
            this.errorCode = "";
        }
        return this;
    }

    //枪是否在位
    public boolean isPlugIn() {
        return this.plugState == 0x01;
    }

    //是否是空闲状态
    public boolean isIdleWorkState() {
        return this.workState == IDLE_WORK_STATE;
    }

    //是否是工作状态
    public boolean isWorkingState() {
        return this.workState == WORKING_STATE;
    }

    //是否是完成状态
    public boolean isCompleteWorkState() {
        return this.workState == COMPLETE_WORK_STATE;
    }

    //是否是暂停状态
    public boolean isPauseWorkState() {
        return this.workState == PAUSE_WORK_STATE;
    }

    //是否是预约状态
    public boolean isAppointmentWorkState() {
        return this.workState == APPOINTMENT_WORK_STATE;
    }

    //是否是启动失败状态
    public boolean isStartFailWorkState() {
        return this.workState == START_FAIL_WORK_STATE;
    }

    //是否是升级中状态
    public boolean isUpgradeWorkState() {
        return this.workState == UPGRADE_WORK_STATE;
    }

    //是否是故障状态
    public boolean isErrorWorkState() {
        return this.workState == ERROR_WORK_STATE;
    }

    //是否是暂停服务状态
    public boolean isPauseServiceWorkState() {
        // 99 lies outside the 0-7 range of the other work states, so this is true only for that
        // exact value.
        return this.workState == PAUSE_SERVICE_WORK_STATE;
    }

    @Override
    public String toString() {
        // Goes through getErrorCode, so the code appears upper-cased or empty, and deviceTime
        // prints as null until a body of at least 9 bytes arrives.
        return "RemoteSignalDataDC{" +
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
                ", errorCode=" + getErrorCode() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
