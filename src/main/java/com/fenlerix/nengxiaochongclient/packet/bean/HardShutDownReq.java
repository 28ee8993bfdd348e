/*
 * Stop request frame of type 3 whose five-byte payload is the big-endian pile code followed by the
 * gun code.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * 停止充电请求
 */
public class HardShutDownReq extends HardBasePack {
    private int pileCode;//桩编码(整型Integer,传入前转成16进制)
    private byte gunCode;//枪口编码(01 02)(传入的时候按照枪的个数，一个是 01，两个是 01、02)


    public HardShutDownReq() {
        super((byte) 3, 5);
    }

    public int getPileCode() {
        return pileCode;
    }

    public void setPileCode(int pileCode) {
        this.pileCode = pileCode;
    }

    public void setGunCode(byte gunCode) {
        this.gunCode = gunCode;
    }

    @Override
    public byte[] getSubBytes() {
        // Sized five to match the constructor length, so array() holds only the written bytes.
        ByteBuf buffer = Unpooled.buffer(5);
        buffer.writeInt(pileCode);
        buffer.writeByte(gunCode);
        return buffer.array();
    }

}
