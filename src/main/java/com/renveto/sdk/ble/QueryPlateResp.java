/*
 * Decodes the 0xA9 plate number query response into one shared instance refreshed by updateData.
 * After a 6-byte header (device code, plug number, feedback byte), the body is split into 17-byte
 * records. Each record is turned into a String with the platform default charset and added to
 * plateList. The list is cleared on every update and is the same object getPlateList returns.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询车牌号 响应 消息体
 */
public class QueryPlateResp implements IWSMessage {
    public static final int MESSAGE_TYPE = 0xA9;
    public static final int ERROR = 0;
    public static final int CORRECT = 1;
    /**
     * Byte length of each plate record; bytes are not trimmed, so any padding bytes within the 17
     * stay as characters in the string.
     */
    public static final int numberLength = 17;

    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    protected byte[] deviceEncode;

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    protected int plugNo = 1;

    public int getCommandFeedback() {
        return commandFeedback;
    }

    private int commandFeedback;

    public List<String> getPlateList() {
        return plateList;
    }

    private List<String> plateList;

    {
        this.plateList = new ArrayList<>();
    }

    private QueryPlateResp() {
    }

    private static volatile QueryPlateResp instance;

    public static QueryPlateResp getInstance() {
        if (instance == null) {
            synchronized (QueryPlateResp.class) {
                if (instance == null) {
                    instance = new QueryPlateResp();
                }
            }
        }
        return instance;
    }


    public QueryPlateResp updateData(WSMessageImpl wsMessage) {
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

        // Clearing before parsing means the list holds only the records of the latest message,
        // even when that message has none.
        this.plateList.clear();
        int len = bs.length - 6;
        byte[] data = new byte[len];
        System.arraycopy(bs, 6, data, 0, len);
        // A 45-byte body gives len 39 and two plates; the 5 bytes past the last full record are
        // dropped.
        for(int i = 0;i < len / numberLength; i++) {
            byte[] plateNumber = new byte[numberLength];
            System.arraycopy(data, i * numberLength, plateNumber, 0, numberLength);
            this.plateList.add(new String(plateNumber));
        }
        return this;
    }

    /**
     * Only feedback 1 counts; plateList is filled whether or not the feedback is CORRECT.
     */
    public boolean isSuccess() {
        return commandFeedback == CORRECT;
    }

    @Override
    public String toString() {
        return "QueryPlateResp{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", commandFeedback=" + commandFeedback +
                ", plateList=" + plateList.toString() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
