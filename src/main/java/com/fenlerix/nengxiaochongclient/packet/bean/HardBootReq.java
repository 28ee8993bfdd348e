/*
 * Boot request frame of type 32 whose five-byte payload is the pile code followed by the gun code.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

import com.alvevik.quickstart.utils.ByteUtils;

/**
 * 启动充电请求
 */
public class HardBootReq extends HardBasePack {

    private int pileCode;//桩编码(整型Integer,传入前转成16进制)
    private byte gunCode;//枪口编码(01 02)(传入的时候按照枪的个数，一个是 01，两个是 01、02)


    public HardBootReq() {
        super((byte) 32, 5);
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

    @Override
    public byte[] getSubBytes() {
        // Relies on ByteUtils.intToBytes giving four bytes so the payload matches the length 5
        // passed to super.
        byte[] pile = ByteUtils.intToBytes(getPileCode());
        byte[] subBytes = new byte[pile.length + 1];
        System.arraycopy(pile, 0, subBytes, 0, pile.length);
        subBytes[pile.length] = gunCode;
        return subBytes;
    }
}
