/*
 * Boot response frame of type 82 with a six-byte payload: a four-byte pile code, a gun code and a
 * result byte. setBodyBytes reads these fields in the same big-endian order that getSubBytes
 * writes them.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * 启动充电应答
 */
public class HardBootAck extends HardBasePack {
    private int pileCode;//桩编码(整型Integer,传入前转成16进制)
    private byte gunCode;//枪口编码(01 02)(传入的时候按照枪的个数，一个是 01，两个是 01、02)
    private byte resultMsg;//00 表示成功 01 表示失败   02 代表继续查询

    public HardBootAck() {
        super((byte) 82, 6);
    }

    public int getPileCode() {
        return pileCode;
    }

    public void setPileCode(int pileCode) {
        this.pileCode = pileCode;
    }

    public byte getGunCode() {
        return gunCode;
    }

    public void setGunCode(byte gunCode) {
        this.gunCode = gunCode;
    }

    public byte getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(byte resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Needs at least six bytes; Netty throws IndexOutOfBoundsException on shorter input after
     * setting the fields already read.
     */
    public void setBodyBytes(byte[] body) {
        ByteBuf buffer = Unpooled.wrappedBuffer(body);
        setPileCode(buffer.readInt());
        setGunCode(buffer.readByte());
        setResultMsg(buffer.readByte());
    }

    @Override
    public byte[] getSubBytes() {
        // Sized exactly six, so array() returns just the written payload.
        ByteBuf buffer = Unpooled.buffer(6);
        buffer.writeInt(pileCode);
        buffer.writeByte(gunCode);
        buffer.writeByte(resultMsg);
        return buffer.array();
    }
}
