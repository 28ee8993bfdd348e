/*
 * Decodes the 0x98 response listing NFC card numbers into one shared instance refreshed by
 * updateData. After a 6-byte header (device code, plug number, feedback byte), the rest of the
 * body is cut into 14-byte records, each stored as hex text in nfcCardNoList. The list is cleared
 * and refilled on every update. It is the same object getNfcCardNoList hands out, so a held
 * reference changes with the next message.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询NFC卡号 响应 消息体
 */
public class QueryNfcCardResp implements IWSMessage {
    public static final int MESSAGE_TYPE = 0x98;
    public static final int ERROR = 0;
    public static final int CORRECT = 1;
    /**
     * Record size in bytes for each card number in the body.
     */
    public static final int numberLength = 14;

    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    private byte [] deviceEncode;

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    private int plugNo = 1;

    public int getCommandFeedback() {
        return commandFeedback;
    }

    private int commandFeedback;

    public List<String> getNfcCardNoList() {
        return nfcCardNoList;
    }

    private List<String> nfcCardNoList;

    {
        // Created once per instance; updateData reuses it with clear rather than replacing it.
        this.nfcCardNoList = new ArrayList<>();
    }

    private QueryNfcCardResp() {
    }

    private static volatile QueryNfcCardResp instance;

    public static QueryNfcCardResp getInstance() {
        if (instance == null) {
            synchronized (QueryNfcCardResp.class) {
                if (instance == null) {
                    instance = new QueryNfcCardResp();
                }
            }
        }
        return instance;
    }


    public QueryNfcCardResp updateData(WSMessageImpl wsMessage) {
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

        // Below 6 bytes the feedback keeps its previous value, starting at 0 (ERROR).
        if(bs.length >= 6) {
            this.commandFeedback = Byte.toUnsignedInt(bs[5]);
        }

        this.nfcCardNoList.clear();
        // Everything after the header is record data; for example, a 34-byte body gives len 28 and
        // two records.
        int len = bs.length - 6;
        byte[] data = new byte[len];
        System.arraycopy(bs, 6, data, 0, len);
        // Integer division drops a trailing partial record: 30 data bytes give two cards, and the
        // last 2 bytes are ignored.
        for(int i = 0;i < len / numberLength; i++) {
            byte[] nfcCardNoBytes = new byte[numberLength];
            System.arraycopy(data, i * numberLength, nfcCardNoBytes, 0, numberLength);
            // Each record is stored as the HexUtil.encodeHexStr text of its 14 bytes.
            this.nfcCardNoList.add(HexUtil.encodeHexStr(nfcCardNoBytes));
        }
        return this;
    }

    /**
     * Only feedback 1 counts as success; the card list is filled regardless of the feedback value.
     */
    public boolean isSuccess() {
        return commandFeedback == CORRECT;
    }

    @Override
    public String toString() {
        return "QueryNfcCardResp{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", commandFeedback=" + commandFeedback +
                ", nfcCardNo=" + nfcCardNoList.toString() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
