/*
 * Decodes the 0x94 parameter query response into one shared instance refreshed by updateData. The
 * response carries a plug number, signal readings, a frequency band, a carrier value, a
 * short-circuit byte and a plate count. Each field is read from a fixed offset only if the body
 * reaches it, so a short body fills a prefix of the fields. Fields up to the carrier keep their
 * previous values when missing, while shortCircuit and plateNum fall back to 0xFF each time their
 * byte is absent.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 参数查询 响应 消息体
 */
public class QueryParamResp implements IWSMessage {
    public static final int MESSAGE_TYPE = 0x94;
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

    public int getSignalLevel() {
        return signalLevel;
    }

    private int signalLevel;

    public int getRSRP() {
        return RSRP;
    }

    private int RSRP;

    public int getSINR() {
        return SINR;
    }

    private int SINR;

    public int getRSRQ() {
        return RSRQ;
    }

    private int RSRQ;

    public int getRSSI() {
        return RSSI;
    }

    private int RSSI;

    public int getFrequencyBand() {
        return frequencyBand;
    }

    private int frequencyBand;

    public int getCarrier() {
        return carrier;
    }

    private int carrier;

    public int getShortCircuit() {
        return shortCircuit;
    }

    private int shortCircuit;

    public int getPlateNum() {
        return plateNum;
    }

    private int plateNum;

    private QueryParamResp() {
    }

    private static volatile QueryParamResp instance;

    public static QueryParamResp getInstance() {
        if (instance == null) {
            synchronized (QueryParamResp.class) {
                if (instance == null) {
                    instance = new QueryParamResp();
                }
            }
        }
        return instance;
    }


    public QueryParamResp updateData(WSMessageImpl wsMessage) {
        if(wsMessage.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] bs = wsMessage.getMessageBody();
        // Uses strict greater-than bounds: > 3 means the body holds index 3, the same as the >= 4
        // checks in the other response classes.
        if(bs.length > 3) {
            this.deviceEncode = new byte[] {bs[0],bs[1],bs[2],bs[3]};
        } else {
            this.deviceEncode = new byte[4];
        }

        if(bs.length > 4) {
            this.plugNo = Byte.toUnsignedInt(bs[4]);
        }

        if(bs.length > 5) {
            // Assigned from a signed byte, so values sign-extend: 0xA0 becomes -96. The same holds
            // for RSRP, SINR, RSRQ and RSSI below, unlike the unsigned plug number and band.
            this.signalLevel = bs[5];
        }

        if(bs.length > 6) {
            this.RSRP = bs[6];
        }

        if(bs.length > 7) {
            this.SINR = bs[7];
        }

        if(bs.length > 8) {
            this.RSRQ = bs[8];
        }

        if(bs.length > 9) {
            this.RSSI = bs[9];
        }
        if(bs.length > 10) {
            this.frequencyBand = Byte.toUnsignedInt(bs[10]);
        }
        // Needs all four bytes 11 to 14; a body of 12 to 14 bytes leaves carrier at its previous
        // value.
        if(bs.length > 14) {
            // The bytes go to HexUtil.bytes2IntLittle in body order, byte 11 first.
            this.carrier = HexUtil.bytes2IntLittle(new byte[] {bs[11],bs[12],bs[13],bs[14]});
        }
        if(bs.length > 15) {
            this.shortCircuit = Byte.toUnsignedInt(bs[15]);
        } else {
            // 0xFF (255) marks the byte as absent, and it is rewritten on every short update
            // rather than kept from the last message.
            this.shortCircuit = 0xFF;
        }
        if(bs.length > 16) {
            this.plateNum = Byte.toUnsignedInt(bs[16]);
        } else {
            this.plateNum = 0xFF;
        }
        return this;
    }

    @Override
    public String toString() {
        // messageType is printed in decimal here (148), unlike the hex form used by the other
        // response classes.
        return "QueryParamResp{" +
                "messageType=" + MESSAGE_TYPE +
                "deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", signalLevel=" + signalLevel +
                ", RSRP=" + RSRP +
                ", SINR=" + SINR +
                ", RSRQ=" + RSRQ +
                ", RSSI=" + RSSI +
                ", frequencyBand=" + frequencyBand +
                ", carrier=" + carrier +
                ", shortCircuit=" + shortCircuit +
                ", plateNum=" + plateNum +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

}
