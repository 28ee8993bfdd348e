/*
 * Decodes the DC charge start status reply (type 0x2B, decimal 43) into one lazily created shared
 * instance. It reads the plug number at offset 0, the stop reason at 40 and one error byte at 41,
 * skipping bytes 1 to 39. Fields whose offsets lie beyond a short body keep their earlier values,
 * and errorCode stays null until a body of at least 42 bytes arrives.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

/**
 * 充电启动状态信息.0x2B
 * 
 */
public class ChargeStartStatusDC implements IWSMessage {

    public static final int MESSAGE_TYPE = 0x2B;

    private static volatile ChargeStartStatusDC instance;

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * 
     * 枪号
     */
    private int plugNo;


    /**
     * 
     * 停止充电原因 例：0E 充电前U故障检测
     */
    private int stopReason;

    /**
     * 
     * 故障码
     */
    private String errorCode;

    public int getPlugNo() {
        return plugNo;
    }

    public int getStopReason() {
        return stopReason;
    }

    public String getErrorCode() {
        return errorCode;
    }

    private ChargeStartStatusDC() {

    }

    public static ChargeStartStatusDC getInstance() {
        if (instance == null) {
            synchronized (ChargeStartStatusDC.class) {
                if (instance == null) {
                    instance = new ChargeStartStatusDC();
                }
            }
        }
        return instance;
    }

    public ChargeStartStatusDC updateData(WSMessageImpl message) throws IllegalArgumentException {

        // A mismatched type throws before any field is touched.
        if (message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }

        byte[] messageBody = message.getMessageBody();

        if (messageBody.length >= 0 + 1) {
            plugNo = Byte.toUnsignedInt(messageBody[0]);
        }

        if (messageBody.length >= 40 + 1) {
            stopReason = Byte.toUnsignedInt(messageBody[40]);
        }
        if (messageBody.length >= 41 + 1) {
            // The byte is read unsigned and turned into lowercase hex before HexUtil.padWithZeros
            // is applied with width 4. For example, 0x0E gives "e" and 0xFF gives "ff" at that
            // stage.
            errorCode = HexUtil.padWithZeros(Integer.toHexString(Byte.toUnsignedInt(messageBody[41])), 4); // 故障编码
        }

        // Returns the shared instance, so the next type-43 message overwrites what this call
        // returned.
        return this;
    }

    @Override
    public String toString() {
        return "ChargeStartStatusDC{" + "messageType=" + MESSAGE_TYPE + ", plugNo=" + plugNo + ", stopReason=" + stopReason + ", errorCode='" + errorCode + '\'' + '}';
    }

}
