package com.renveto.sdk.server;

import android.text.TextUtils;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 桩的设备信息(交流桩的信息)
 *
 */
public class RemoteSignalDataAC extends WSRemoteSignal implements IWSMessage {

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
    public static final int WORKING_STATE = 1;//充电
    public static final int COMPLETE_WORK_STATE = 2;//充电完成
    public static final int PAUSE_WORK_STATE = 3;//站侧暂停
    public static final int APPOINTMENT_WORK_STATE = 4;//预约
    public static final int START_FAIL_WORK_STATE = 5;//启动失败
    public static final int UPGRADE_WORK_STATE = 6;//升级
    public static final int ERROR_WORK_STATE = 7;//故障
    /**
     * 99 lies outside the 0-7 range listed above.
     */
    public static final int PAUSE_SERVICE_WORK_STATE = 99;//后台服务暂停

    //插停状态 CP_OTHER = 0 ： 其他 CP_12V = 1 ： CP=12V(无车模式) CP_9V = 2 ：
    // CP=9V(车辆未准备好) CP_6V = 3 ： CP=6V(车辆准备好)
    public static final int CP_OTHER = 0;
    public static final int CP_12V = 1;
    public static final int CP_9V = 2;
    public static final int CP_6V = 3;


    private static volatile RemoteSignalDataAC instance;


    private int plugNo;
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
     * 7B 设备实际时间 年( 2 byte)+月( 1byte)+日( 1byte)+时( 1 byte)+分( 1byte)+秒( 1 byte)
     */
    private byte[] deviceTime;

    public byte[] getDeviceTime() {
        return deviceTime;
    }

    /**
     * 10B 故障状态 有故障的位置 1 为有故障，0 为没故障 1 byte 0 bit(bit0): 急停故障 1 bit(bit1): 门禁故障 2 bit(bit2): 通信故障
     * 3 bit(bit3): BMS 多次未响应停止充电 4 bit(bit4): 直流故障 5 bit(bit5): 合并故障 6 bit(bit6): 过压故障 7 bit(bit7): 欠压故障
     * 2 byte 0 bit(bit0): 过流故障 1 bit(bit1): 过温度故障 2 bit(bit2): 电压输出异常故障 3 bit(bit3): 电流方向不匹配 4 bit(bit4):
     * 外设设备故障 5 bit(bit5): 烟雾故障 6 bit(bit6): 水浸故障 7 bit(bit7): 充电桩告警 3 byte 0 bit(bit0): 功率模块通讯异常告警 1
     * bit(bit1): 直流列头柜通讯异常 2 bit(bit2): 功率模块工作异常 3 bit(bit3): CBMS 通讯异常告警 4 bit(bit4): BMS 异常 5
     * bit(bit5): BMS 重复充电 6 bit(bit6): BMS 未知错误 7 bit(bit7): 枪 mos 过温故障 4 byte 0 bit(bit0): 枪电机状态异常 1
     * bit(bit1): 枪头电子锁故障 2 bit(bit2): 枪头温度故障 3 bit(bit3): 未知故障 4 bit(bit4): 未知故障 5 bit(bit5): 未知故障 6
     * bit(bit6): 绝缘故障 7 bit(bit7): 绝缘故障 5 byte 0 bit(bit0):绝缘故障 1 bit(bit1): 电表通信故障 2 bit(bit2): 电表电池电量不足 3
     * bit(bit3): 电表电池禁止使用 4 bit(bit4): 电表电池工作电压极限 5 bit(bit5): 备用 6 bit(bit6): 备用 7 bit(bit7): 备用
     */
    private String errorState;

    public String getErrorState() {
        return errorState;
    }

    /**
     * 1B 部件状态 1 为无效，0 为有效 0 bit(bit0): 烟雾传感器 1 bit(bit1): 液位门禁传感器 2 bit(bit2): 风扇异常 3 bit(bit3): 直流绝缘
     * 4 bit(bit4): 交流防雷 5 bit(bit5): 防盗锁 6 bit(bit6): 紧急停止 7 bit(bit7): 散热模块温度
     */
    private int componentState;

    public int getComponentState() {
        return componentState;
    }

    /**
     * 插停状态
     */
    private int plugState;

    public int getPlugState() {
        return plugState;
    }

    /**
     * 1B
     */
    private int CC;

    public int getCC() {
        return CC;
    }

    /**
     * 1B
     * 0 ： 其他 1 ： CP=12V(无车模式) 2 ： CP=9V(车辆未准备好) 3 ： CP=6V(车辆准备好)
     */
    private int CP;

    public int getCP() {
        return CP;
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
     * 错误码 (从小字节到大字节组成一个整形)
     */
    private String errorCode = "";

    /**
     * Never returns null, and hex letters come back upper-case.
     */
    public String getErrorCode() {
        return TextUtils.isEmpty(errorCode) ? "" : errorCode.toUpperCase();
    }

    private RemoteSignalDataAC() {
    }

    /**
     * Returns one shared instance per class. updateData overwrites it in place, so every holder
     * sees the fields of the last message parsed.
     */
    public static RemoteSignalDataAC getInstance() {
        if (instance == null) {
            synchronized (RemoteSignalDataAC.class) {
                if (instance == null) {
                    instance = new RemoteSignalDataAC();
                }
            }
        }
        return instance;
    }

    /**
     * Fills fields from the body by fixed offset: 0 plugNo, 1 workState, 2-8 time, 9-18 fault
     * block, 19 component/plug, 20 CC, 21 CP, 22-25 signal, 26-30 network, 31-34 carrier, 35-36
     * errorCode (37 bytes in all). A field is read only when the body reaches its last byte.
     * Otherwise it keeps the previous message's value, except errorState, carrier and errorCode,
     * which are reset.
     */
    public RemoteSignalDataAC updateData(WSMessageImpl message) throws IllegalArgumentException {
        // 0x15 is 21, the same code getMessageType returns. The BDU and bidirectional classes
        // accept 21 too, so this check cannot tell the three layouts apart; the caller picks the
        // class.
        if (message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] msgBytes = message.getMessageBody();
        if (msgBytes.length >= 1) {
            plugNo = Byte.toUnsignedInt(msgBytes[0]);
        }
        if (msgBytes.length >= 2) {
            workState = Byte.toUnsignedInt(msgBytes[1]);
        }
        if (msgBytes.length >= 9) {
            // A new array is stored each time, so an array handed out earlier by getDeviceTime is
            // not changed by a later update.
            byte[] newData = new byte[7];
            System.arraycopy(msgBytes, 2, newData, 0, 7);
            deviceTime = newData;
        }
        // The 19-byte guard covers the fault block at offsets 9-18. All 10 bytes are copied.
        if (msgBytes.length >= 19) {
            byte[] newData = new byte[10];
            System.arraycopy(msgBytes, 9, newData, 0, 10);
            this.errorState = HexUtil.padWithZeros(findHighestOneBitLE(newData), 4);
        } else {
            this.errorState = "";
        }
        // Offset 19 feeds two fields: the whole byte here and bit 0 as plugState below. Moving one
        // offset means moving both.
        if (msgBytes.length >= 20) {
            componentState = Byte.toUnsignedInt(msgBytes[19]);
        }
        if (msgBytes.length >= 20) {
            // Only bit 0 is kept, so plugState is always 0 or 1 (0x03 gives 1, 0x02 gives 0).
            plugState = msgBytes[19] & 0x01;
        }
        if (msgBytes.length >= 21) {
            CC = Byte.toUnsignedInt(msgBytes[20]);
        }
        if (msgBytes.length >= 22) {
            CP = Byte.toUnsignedInt(msgBytes[21]);
        }
        // RSRP, RSRQ, SINR and RSSI take the signed byte, so 0x80-0xFF come out negative (0xA6 is
        // -90). The other one-byte fields are read unsigned.
        if (msgBytes.length >= 23) {
            RSRP = msgBytes[22];
        }
        if (msgBytes.length >= 24) {
            RSRQ = msgBytes[23];
        }
        if (msgBytes.length >= 25) {
            SINR = msgBytes[24];
        }
        if (msgBytes.length >= 26) {
            RSSI = msgBytes[25];
        }
        if (msgBytes.length >= 27) {
            connType = Byte.toUnsignedInt(msgBytes[26]);
        }
        if (msgBytes.length >= 28) {
            fGConnState = Byte.toUnsignedInt(msgBytes[27]);
        }
        if (msgBytes.length >= 29) {
            wifiConnState = Byte.toUnsignedInt(msgBytes[28]);
        }
        if (msgBytes.length >= 30) {
            netConnState = Byte.toUnsignedInt(msgBytes[29]);
        }
        if (msgBytes.length >= 31) {
            frequencyBand = Byte.toUnsignedInt(msgBytes[30]);
        }
        // Bytes 31-34 become one int through bytes2IntLittle. If the body is too short, carrier
        // goes back to 0 rather than keeping the old value.
        if (msgBytes.length >= 35) {
            byte[] newData = new byte[4];
            System.arraycopy(msgBytes, 31, newData, 0, 4);
            carrier = HexUtil.bytes2IntLittle(newData);
        } else {
            carrier = 0;
        }
        // errorCode is built from bytes 35-36 and padded to width 4. It is "" when the body is
        // shorter than 37 bytes.
        if (msgBytes.length >= 37) {
            byte[] newData = new byte[2];
            System.arraycopy(msgBytes, 35, newData, 0, 2);
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittleT(newData), 4);
        } else {
            this.errorCode = "";
        }
        return this;
    }
    /**
     * Depends only on bit 0 of offset 19. The other bits of that byte go to componentState.
     */
    public boolean isPlugIn() {
        return plugState == 1;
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

    public boolean isPauseServiceWorkState() {
        return workState == PAUSE_SERVICE_WORK_STATE;
    }

    /**
     * 是否车端暂停
     * */
    public boolean isVehiclePause() {
        // CP_9V is the code 2 in the CP byte at offset 21, not a voltage. The vehicle counts as
        // paused only while workState is WORKING_STATE.
        return (workState == WORKING_STATE && CP == CP_9V);
    }

    @Override
    public String toString() {
        return "RemoteSignalDataAC{" +
                "messageType=21" +
                ", plugNo=" + plugNo +
                ", workState=" + workState +
                ", deviceTime=" + Arrays.toString(deviceTime) +
                ", errorState=" + errorState +
                ", componentState=" + componentState +
                ", plugState=" + plugState +
                ", CC=" + CC +
                ", CP=" + CP +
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
        // Must stay equal to 0x15, the type updateData accepts.
        return MESSAGE_TYPE;
    }
}
