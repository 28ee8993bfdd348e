/*
 * Decodes the AC charger debug-mode message 0x80. It reads work state, error code, contactor
 * status, CC and CP as four-byte fields at offsets 0, 4, 8, 12 and 16, and the plug number from
 * bytes 88–91. One shared instance from getInstance() is overwritten in place. updateData(null)
 * and clearData() reset it to defaults through the same decoding method by passing a null body.
 * isVehiclePause combines the decoded work state and CP level.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

/**
 * 0x80 交流桩调试模式参数
 */
public class DebugModeParamAC implements IWSMessage {
    /**
     * updateData throws for any non-null message with a different type.
     */
    public static final int MESSAGE_TYPE = 0x80;
    private static volatile DebugModeParamAC instance;
    /**
     * 待机状态
     */
    public static final int IDLE_WORK_STATE = 0;
    /**
     * 工作状态
     */
    public static final int WORKING_STATE = 1;
    /**
     * 完成状态
     */
    public static final int COMPLETE_WORK_STATE = 2;
    /**
     * 暂停状态
     */
    public static final int PAUSE_WORK_STATE = 3;
    /**
     * 预约工作状态
     */
    public static final int APPOINTMENT_WORK_STATE = 4;
    /**
     * 启动失败
     */
    public static final int START_FAIL_WORK_STATE = 5;
    /**
     * 升级中
     */
    public static final int UPGRADE_WORK_STATE = 6;
    /**
     * 故障
     */
    public static final int ERROR_WORK_STATE = 7;
    /**
     * 暂停服务
     */
    public static final int PAUSE_SERVICE_WORK_STATE = 99;

    /**
     * 12V
     */
    public static final int CP_12V = 1;
    /**
     * 9V
     */
    public static final int CP_9V = 2;
    /**
     * 6V
     */
    public static final int CP_6V = 3;
    /**
     * 其他
     */
    public static final int CP_OTHER = 0;


    /**
     * Private, so getInstance() is the only way to get the shared object.
     */
    private DebugModeParamAC() {

    }

    /**
     * Starts at 1 and is reset to 1, not 0, whenever the body is null or shorter than 92 bytes.
     */
    private int plugNo = 1;
    /**
     * 工作状态
     * 0:待机状态，1：工作状态，2：完成状态，3：暂停状态，4：预约工作状态，5：启动失败，6：升级中，7:故障，99: 暂停服务
     */
    private int workState;
    /**
     * 故障码
     */
    private String errorCode;
    /**
     * 接触器状态（继电器状态）
     */
    private int contactorStatus;
    /**
     * CC 标准电阻阻值
     */
    private int CC;
    /**
     * CP PWM波
     * 0:其他
     * 1:12V
     * 2:9V
     * 3:6V
     */
    private int CP;

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    public int getWorkState() {
        return workState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getContactorStatus() {
        return contactorStatus;
    }

    public int getCC() {
        return CC;
    }

    public int getCP() {
        return CP;
    }

    public static DebugModeParamAC getInstance() {
        if (instance == null) {
            synchronized (DebugModeParamAC.class) {
                if (instance == null) {
                    instance = new DebugModeParamAC();
                }
            }
        }
        return instance;
    }

    /**
     * 更新对象
     *
     * @param wsMessage package info
     * @return this
     */
    public DebugModeParamAC updateData(WSMessageImpl wsMessage) {
        // A null message clears all fields instead of throwing. A message of the wrong type throws
        // before any field changes, so the previous values remain.
        if (wsMessage == null) {
            clearData();
            return this;
        }
        if (wsMessage.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        updateDataByBody(wsMessage.getMessageBody());
        return this;
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        // Routing through updateDataByBody(null) keeps the defaults in one place: work state 0
        // (idle), error code "0000", contactor, CC and CP 0, and plug 1.
        updateDataByBody(null);
    }

    private void updateDataByBody(byte[] msgBody) {
        // The null test comes before the length test in every condition, so a null body takes the
        // default branches without throwing. Each field is checked on its own; a 20-byte body
        // fills the first five fields and sets the plug back to 1.
        if (msgBody != null && msgBody.length >= 4) {
            this.workState = HexUtil.bytes2IntLittle(new byte[]{msgBody[0], msgBody[1], msgBody[2], msgBody[3]});
        } else {
            this.workState = 0;
        }
        if (msgBody != null && msgBody.length >= 8) {
            // The four-byte value is turned into a string padded to width 4 with
            // HexUtil.padWithZeros. The default is the literal "0000".
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittle(new byte[]{msgBody[4], msgBody[5], msgBody[6], msgBody[7]}), 4);
        } else {
            this.errorCode = "0000";
        }
        if (msgBody != null && msgBody.length >= 12) {
            this.contactorStatus = HexUtil.bytes2IntLittle(new byte[]{msgBody[8], msgBody[9], msgBody[10], msgBody[11]});
        } else {
            this.contactorStatus = 0;
        }
        if (msgBody != null && msgBody.length >= 16) {
            this.CC = HexUtil.bytes2IntLittle(new byte[]{msgBody[12], msgBody[13], msgBody[14], msgBody[15]});
        } else {
            this.CC = 0;
        }
        if (msgBody != null && msgBody.length >= 20) {
            this.CP = HexUtil.bytes2IntLittle(new byte[]{msgBody[16], msgBody[17], msgBody[18], msgBody[19]});
        } else {
            this.CP = 0;
        }
        // Bytes 20..87 are not read by this class; only bytes 88..91 for the plug number are taken
        // from that part of the body.
        if (msgBody != null && msgBody.length >= 92) {
            this.plugNo = HexUtil.bytes2IntLittle(new byte[]{msgBody[88], msgBody[89], msgBody[90], msgBody[91]});
        } else {
            this.plugNo = 1;
        }
    }

    /**
     * 车辆暂停充电
     * 工作状态为工作状态并且PWM波维持在9V
     */
    public boolean isVehiclePause() {
        // True only for the working state together with CP at the 9V level. For example, workState
        // 1 with CP 2 gives true, while workState 1 with CP 3 gives false.
        return workState == WORKING_STATE && CP == CP_9V;
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

    @Override
    public String toString() {
        // The error code is printed in quotes because it is a string, unlike the numeric fields.
        return "DebugModeParamAC{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", plugNo=" + plugNo +
                ", workState=" + workState +
                ", errorCode='" + errorCode + '\'' +
                ", contactorStatus=" + contactorStatus +
                ", CC=" + CC +
                ", CP=" + CP +
                '}';
    }
}
