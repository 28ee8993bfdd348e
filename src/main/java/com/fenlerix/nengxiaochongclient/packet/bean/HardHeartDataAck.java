/*
 * Frame of type 4 declared with a 48-byte payload; getSubBytes returns an empty array, so
 * sendCmcBytes builds no frame.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

/**
 * 心跳上报
 */
public class HardHeartDataAck extends HardBasePack {

    public HardHeartDataAck() {
        super((byte) 4, 48);
    }

    @Override
    public byte[] getSubBytes() {
        return new byte[0];
    }
}
