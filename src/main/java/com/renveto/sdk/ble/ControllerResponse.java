/*
 * Decodes the short acknowledgement a device sends after a setting or control command. The device
 * code is in bytes 0–3, the plug number in byte 4 and a feedback byte in byte 5. One shared
 * instance serves every response type: updateData records whatever message type it receives.
 * Callers therefore read getMessageType to learn which command the feedback belongs to.
 * messageTypes gathers all the response codes declared here, but updateData does not consult it;
 * isSuccess reduces the feedback byte to a boolean.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;

import java.util.Arrays;
import java.util.List;

/**
 * 控制器设置结果反馈
 */
public class ControllerResponse implements IWSMessage {
    /**
     * Each constant pairs a response message type with the command it acknowledges. All of them
     * appear in messageTypes.
     */
    public static final int SET_ONE_CLICK_RES = 0x93;//一键智能锁电和唤醒设置结果响应
    public static final int STANDBY_STRATEGY_RES = 0x95;//待机策略设置结果响应
    public static final int SET_APPOINTMENT_AUTH_RES = 0x92;//预约权限设置结果响应
    public static final int SET_SILENT_MODE_RES = 0x69;//安静模式设置结果响应
    public static final int SET_TOUCHLESS_UNLOCK_RES = 0x67;//无感解锁设置结果响应
    public static final int UPDATE_CARD_PWD_RES = 0x66;//更新充电卡密钥设置结果响应
    public static final int SET_YKC_DEVICE_NAME_RES = 0x70;//运控充电桩设置名称结果响应
    public static final int INPUT_VIN_RES = 0x73;//录入vin码结果响应
    public static final int DELETE_VIN_RES = 0x74;//删除vin码结果响应
    public static final int SET_VIN_MODE_RES = 0x76;//设置vin码模式结果响应
    public static final int SET_WIFI_CONFIG_RES = 0x77;//充电桩WI-FI配置认证结果响应
    public static final int SET_SOC_UPPER_LIMIT_RES = 0x78;//SOC限制充电设置结果响应
    public static final int SET_POWER_LEVEL_RES = 0x82;//功率负载等级设置结果响应
    public static final int SET_DEVICE_INFO_RES = 0x83;//设置设备信息响应
    public static final int SET_DEVICE_IP_RES = 0x84;//通过后台设置IP结果
    public static final int CONFIRM_BAND_NFC = 0x97;//确认编排NFC
    public static final int DELETE_NFC = 0x99;//删除编排NFC
    public static final int SET_DISCHARGE_MODE_RES = 0x85;//设置放电模式结果
    public static final int SET_NO_GROUND_MODE_RES = 0x86;//设置无地线检测结果
    public static final int COMPATIBILITY_MODE = 0xA1;//兼容模式
    public static final int SET_VA_K_VALUE_RES = 0x89;//设置VA用户化系数结果
    public static final int NRCD_MODE = 0xA3;//NRCD模式
    public static final int SET_END_CHARGE_TYPE_RES = 0x91;//设置终止方式
    public static final int INPUT_PLATE = 0xA5;//录入车牌
    public static final int DELETE_PLATE = 0xA7;//删除车牌

    public static final int UPDATE_BT_PWD_RES = 0x60;//修改蓝牙连接密码结果响应
    public static final int UPDATE_BT_NAME_RES = 0x64;//设置蓝牙名称结果响应
    public static final int UPDATE_ADMIN_PWD_RES = 0x65;//更新本地管理员密码结果响应
    public static final int SET_BT_PAIRING_RES = 0x62;//系统设置是否蓝牙配对设置结果响应
    public static final int LOGIN_PWD_AUTH_RES = 0x51;//蓝牙密码登录校验结果响应
    public static final int PERMISSION_MANAGE_AUTH_RES = 0x61;//权限管理认证结果响应
    public static final int POWER_ON_RES = 0x52;//开机命令下发结果响应
    public static final int POWER_OFF_RES = 0x53;//关机命令下发结果响应
    public static final int ENABLE_PLUG_AND_CHARGE_RES = 0x56;//设置即插即充使能结果响应
    public static final int DISABLE_PLUG_AND_CHARGE_RES = 0x57;//设置即插即充禁止结果响应
    public static final int ENABLE_APPOINTMENT_CHARGE_RES = 0x58;//使能有序充电结果响应
    public static final int DISABLE_APPOINTMENT_CHARGE_RES = 0x59;//禁止有序充电结果响应
    public static final int DISABLE_ELECTRONIC_LOCK_RES = 0x55;//禁止/关闭电子锁结果响应

    /**
     * Arrays.asList gives a fixed-size list: add and remove throw UnsupportedOperationException,
     * and contains is a linear scan over the codes.
     */
    public static final List<Integer> messageTypes = Arrays.asList(LOGIN_PWD_AUTH_RES, POWER_ON_RES,
            POWER_OFF_RES, DISABLE_ELECTRONIC_LOCK_RES, ENABLE_PLUG_AND_CHARGE_RES, DISABLE_PLUG_AND_CHARGE_RES,
            ENABLE_APPOINTMENT_CHARGE_RES, DISABLE_APPOINTMENT_CHARGE_RES, UPDATE_BT_PWD_RES,
            PERMISSION_MANAGE_AUTH_RES, SET_BT_PAIRING_RES, UPDATE_BT_NAME_RES, UPDATE_ADMIN_PWD_RES,
            UPDATE_CARD_PWD_RES, SET_TOUCHLESS_UNLOCK_RES, SET_SILENT_MODE_RES, SET_YKC_DEVICE_NAME_RES,
            INPUT_VIN_RES, DELETE_VIN_RES, SET_VIN_MODE_RES, SET_WIFI_CONFIG_RES, SET_SOC_UPPER_LIMIT_RES,
            SET_POWER_LEVEL_RES, SET_DEVICE_INFO_RES, SET_DEVICE_IP_RES, SET_DISCHARGE_MODE_RES,
            SET_NO_GROUND_MODE_RES, SET_VA_K_VALUE_RES, SET_END_CHARGE_TYPE_RES, SET_APPOINTMENT_AUTH_RES,
            SET_ONE_CLICK_RES, STANDBY_STRATEGY_RES, CONFIRM_BAND_NFC, DELETE_NFC, COMPATIBILITY_MODE,
            NRCD_MODE, INPUT_PLATE, DELETE_PLATE);

    /**
     * Unlike the fixed MESSAGE_TYPE of the other decoders, this value changes with every
     * updateData call.
     */
    private int messageType;
    protected byte[] deviceEncode;
    protected int plugNo;
    /**
     * A body shorter than 6 bytes leaves this at 0, which isSuccess reports as failure.
     */
    protected int commandFeedback;//指令反馈，1为正确下发执行，0为失败

    public static final int CORRECT = 0x1;//下发成功
    public static final int ERROR = 0x0;//下发失败

    @Override
    public int getMessageType() {
        return messageType;
    }

    private void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    /**
     * A new four-byte array is made each time. If the body is shorter than 4 bytes, the result is
     * four zero bytes.
     */
    private void setDeviceEncode(byte[] respBody) {
        if (respBody.length >= 4) {
            this.deviceEncode = new byte[]{respBody[0], respBody[1], respBody[2], respBody[3]};
        } else {
            this.deviceEncode = new byte[4];
        }
    }

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    private void setPlugNo(byte[] respBody) {
        if (respBody.length >= 5) {
            // Read unsigned, so the plug range is 0..255.
            this.plugNo = Byte.toUnsignedInt(respBody[4]);
        } else {
            this.plugNo = 0;
        }
    }

    public int getCommandFeedback() {
        return commandFeedback;
    }

    private void setCommandFeedback(byte[] respBody) {
        if (respBody.length >= 6) {
            this.commandFeedback = Byte.toUnsignedInt(respBody[5]);
        } else {
            this.commandFeedback = 0;
        }
    }

    private ControllerResponse() {
    }

    /**
     * volatile is required for the double-checked locking in getInstance.
     */
    private static volatile ControllerResponse instance;

    public static ControllerResponse getInstance() {
        if (instance == null) {
            synchronized (ControllerResponse.class) {
                if (instance == null) {
                    instance = new ControllerResponse();
                }
            }
        }
        return instance;
    }

    /**
     * Accepts any message type without checking it. For example, a message of type 0x52 whose byte
     * 5 is 0x01 leaves getMessageType() at 0x52 and isSuccess() true.
     */
    public ControllerResponse updateData(WSMessageImpl wsMessage) {
        byte[] messageBody = wsMessage.getMessageBody();
        this.setMessageType(wsMessage.getMessageType());
        this.setDeviceEncode(messageBody);
        this.setPlugNo(messageBody);
        this.setCommandFeedback(messageBody);
        return this;
    }

    /**
     * Only the exact value 1 counts as success. Any other feedback byte, such as 2, returns false.
     */
    public boolean isSuccess() {
        return commandFeedback == CORRECT;
    }

    @Override
    public String toString() {
        // Integer.toHexString gives lower-case digits, so 0xA1 prints as "0xa1".
        return "ControllerResponse{" +
                "messageType=0x" + Integer.toHexString(messageType) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", commandFeedback=" + commandFeedback +
                '}';
    }
}
