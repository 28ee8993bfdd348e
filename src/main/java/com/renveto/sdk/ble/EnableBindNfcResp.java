/*
 * Decodes the 0x96 response to an NFC card binding request into one shared instance that
 * updateData refreshes in place. The body is read by offset: bytes 0–3 are the device code, byte 4
 * the plug number, byte 5 a feedback code compared against ERROR, REPEAT and CORRECT, and bytes
 * 6–19 a 14-byte card number kept as hex text. Only the device code is reset when the body is
 * short. The other fields keep their values from the previous message or their initial ones.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 启用NFC卡绑定启用 响应 消息体
 */
public class EnableBindNfcResp implements IWSMessage {
    public static final int MESSAGE_TYPE = 0x96;
    public static final int ERROR = 0;
    public static final int REPEAT = 1;
    public static final int CORRECT = 2;

    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    protected byte[] deviceEncode;

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    /**
     * Starts at 1 and stays so until a body of at least 5 bytes is decoded.
     */
    protected int plugNo = 1;

    public int getCommandFeedback() {
        return commandFeedback;
    }

    /**
     * Stays 0, which equals ERROR, until the first body with a sixth byte arrives.
     */
    private int commandFeedback;

    public String getNfcCardNo() {
        return nfcCardNo;
    }

    /**
     * Null until a body of at least 20 bytes has been decoded.
     */
    private String nfcCardNo;

    private EnableBindNfcResp() {
    }

    private static volatile EnableBindNfcResp instance;

    public static EnableBindNfcResp getInstance() {
        if (instance == null) {
            synchronized (EnableBindNfcResp.class) {
                if (instance == null) {
                    instance = new EnableBindNfcResp();
                }
            }
        }
        return instance;
    }


    public EnableBindNfcResp updateData(WSMessageImpl wsMessage) {
        if(wsMessage.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] bs = wsMessage.getMessageBody();
        if(bs.length >= 4) {
            this.deviceEncode = new byte[] {bs[0],bs[1],bs[2],bs[3]};
        } else {
            this.deviceEncode = new byte[4];
        }

        if(bs.length >= 5) {
           this.plugNo = Byte.toUnsignedInt(bs[4]);
        }

        if(bs.length >= 6) {
            this.commandFeedback = Byte.toUnsignedInt(bs[5]);
        }

        // 20 = 6 header bytes + 14 card bytes; a 19-byte body leaves the card number untouched.
        if(bs.length >= 20) {
            byte [] nfcCardNo = new byte[14];
            System.arraycopy(bs, 6, nfcCardNo, 0, 14);
            // Kept as the HexUtil.encodeHexStr text of the 14 bytes.
            this.nfcCardNo = HexUtil.encodeHexStr(nfcCardNo);
        }
        return this;
    }

    /**
     * Only feedback 2 counts as success; REPEAT (1) is reported separately by isRepeat, so a
     * caller checks both to tell a repeated bind from an error.
     */
    public boolean isSuccess() {
        return commandFeedback == CORRECT;
    }

    public boolean isRepeat() {
        return commandFeedback == REPEAT;
    }

    @Override
    public String toString() {
        return "EnableBindNfcResp{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", commandFeedback=" + commandFeedback +
                ", nfcCardNo=" + nfcCardNo +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
