/*
 * Base for fixed-layout byte frames. A subclass supplies its payload through getSubBytes, and
 * sendCmcBytes wraps it as head 0x23, total length, type, payload, end byte 'f' and checksum,
 * keeping the result in body.
 */
package com.fenlerix.nengxiaochongclient.packet.bean;

import com.alvevik.quickstart.utils.ByteUtils;

import java.util.Arrays;

public abstract class HardBasePack {

    private static final byte head = 0x23;
    private static final byte end = 'f';
    private int bodyLength;
    private byte bodyType;
    private byte[] body;

    /**
     * length is the payload size, while bodyLength is the whole frame, e.g. HardBootReq passes 5,
     * giving a 10-byte frame.
     */
    public HardBasePack(byte bodyType, int length) {
        this.bodyType = bodyType;
        // 包头、长度、类型、包尾和检验码共5字节
        this.bodyLength = length + 5;
    }

    /**
     * getSubBytes must return exactly the constructor's length so the end byte and checksum fill
     * the last two slots. A null or empty payload leaves body unchanged.
     */
    public void sendCmcBytes() {
        byte[] subBytes = getSubBytes();
        if (subBytes != null && subBytes.length > 0) {
            byte[] cmcBytes = new byte[bodyLength];
            cmcBytes[0] = head;
            // The total length is stored in a single byte, so values above 255 wrap.
            cmcBytes[1] = (byte) bodyLength;
            cmcBytes[2] = bodyType;
            System.arraycopy(subBytes, 0, cmcBytes, 3, subBytes.length);
            cmcBytes[subBytes.length + 3] = end;
            //检验码由 包头码(0x23)至检验码前所有数据的累加和求出
            byte check = ByteUtils.checkSum(cmcBytes);
            System.out.println("check> " + String.format("%02x", check));
            cmcBytes[subBytes.length + 4] = check;
            System.out.println("cmcByte> " + Arrays.toString(cmcBytes));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bodyLength; i++) {
                sb.append(String.format("%02x", cmcBytes[i]));
            }
            System.out.println("format " + sb);
            body = cmcBytes;
        }
    }

    public abstract byte[] getSubBytes();
}
