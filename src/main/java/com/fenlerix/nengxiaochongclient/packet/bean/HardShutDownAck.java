/*
 * Stop response frame of type 83, laid out like the boot response: a big-endian four-byte pile
 * code, a gun code and a result byte.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 *  停止充电应答
 */
public class HardShutDownAck extends HardBasePack {

    private int pileCode;//桩编码(整型Integer,传入前转成16进制)
    private byte gunCode;//枪口编码(01 02)(传入的时候按照枪的个数，一个是 01，两个是 01、02)
    private byte resultMsg;//00 表示成功 01 表示失败 02 代表继续查询


    public HardShutDownAck() {
        super ((byte) 83, 6);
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
     * Needs at least six bytes, read in the order getSubBytes writes them.
     */
    public void setBodyBytes(byte[] body) {
        ByteBuf buffer = Unpooled.wrappedBuffer(body);
        setPileCode(buffer.readInt());
        setGunCode(buffer.readByte());
        setResultMsg(buffer.readByte());
    }

    @Override
    public byte[] getSubBytes() {
        // Six bytes exactly filled by one int and two bytes, so array() holds only the payload.
        ByteBuf buffer = Unpooled.buffer(6);
        buffer.writeInt(pileCode);
        buffer.writeByte(gunCode);
        buffer.writeByte(resultMsg);

        return buffer.array();
    }
}
