/*
 * Decodes the 0x75 response listing vehicle identification numbers into one shared instance
 * refreshed by updateData. The body carries a 6-byte header (device code, plug number, feedback
 * byte) followed by 17-byte records. Each record is converted to a String with the platform
 * default charset and kept in vinList. The list is cleared on each update and handed out directly
 * by getVinList.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询EV 车辆识别号 响应 消息体
 */
public class QueryVinResp implements IWSMessage {
    public static final int MESSAGE_TYPE = 0x75;
    public static final int ERROR = 0;
    public static final int CORRECT = 1;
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

    /**
     * Starts at 1 and keeps its last value when a body lacks byte 4.
     */
    protected int plugNo = 1;

    public int getCommandFeedback() {
        return commandFeedback;
    }

    private int commandFeedback;

    public List<String> getVinList() {
        return vinList;
    }

    private List<String> vinList;

    {
        // Built once per instance; updateData only clears and refills it, so a reference from
        // getVinList stays live across updates.
        this.vinList = new ArrayList<>();
    }

    private QueryVinResp() {
    }

    private static volatile QueryVinResp instance;

    public static QueryVinResp getInstance() {
        if (instance == null) {
            synchronized (QueryVinResp.class) {
                if (instance == null) {
                    instance = new QueryVinResp();
                }
            }
        }
        return instance;
    }


    public QueryVinResp updateData(WSMessageImpl wsMessage) {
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

        this.vinList.clear();
        // Record data starts at offset 6; a 23-byte body gives len 17 and exactly one VIN.
        int len = bs.length - 6;
        byte[] data = new byte[len];
        System.arraycopy(bs, 6, data, 0, len);
        for(int i = 0;i < len / numberLength; i++) {
            byte[] vinBytes = new byte[numberLength];
            System.arraycopy(data, i * numberLength, vinBytes, 0, numberLength);
            // No trimming is done, so any padding bytes in a record end up as characters in the
            // string.
            this.vinList.add(new String(vinBytes));
        }
        return this;
    }

    /**
     * Only feedback 1 means success; the VIN list is parsed either way, independent of this
     * result.
     */
    public boolean isSuccess() {
        return commandFeedback == CORRECT;
    }

    @Override
    public String toString() {
        return "QueryVinResp{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", commandFeedback=" + commandFeedback +
                ", vinList=" + vinList.toString() +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

}
