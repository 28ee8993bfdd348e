/*
 * Unpacks a 16-byte little-endian per-frame header into typed fields. The layout is codec id (2
 * bytes), four single-byte fields, 2 reserved bytes, a 4-byte reserved int and a 4-byte timestamp.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameInfo {
    public short codecId;      // 音频视频的格式
    public byte flags;         // 帧标志
    public byte camIndex;      // 摄像头编号
    public byte onlineNum;     // 当前的摄像头在线人数
    public byte tags;          // 标签
    public byte[] reserve1;    // 保留, 2 bytes
    public int reserve2;       // 保留, 4 bytes
    public int timestamp;      // 时间戳

    public FrameInfo() {
        reserve1 = new byte[2];
    }

    /**
     * Reads from the start of data. Fewer than 16 bytes throws a BufferUnderflowException, and
     * anything after byte 16 is ignored.
     */
    public static FrameInfo parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 使用小端序以匹配 C++ 结构体

        FrameInfo frameInfo = new FrameInfo();
        frameInfo.codecId = buffer.getShort();
        frameInfo.flags = buffer.get();
        frameInfo.camIndex = buffer.get();
        frameInfo.onlineNum = buffer.get();
        frameInfo.tags = buffer.get();
        buffer.get(frameInfo.reserve1);
        frameInfo.reserve2 = buffer.getInt();
        frameInfo.timestamp = buffer.getInt();

        return frameInfo;
    }

    @Override
    public String toString() {
        // reserve1 is turned into text with the platform default charset, so arbitrary bytes may
        // print as replacement characters.
        return "FrameInfo{" +
                "codecId=" + codecId +
                ", flags=" + flags +
                ", camIndex=" + camIndex +
                ", onlineNum=" + onlineNum +
                ", tags=" + tags +
                ", reserve1=" + new String(reserve1) +
                ", reserve2=" + reserve2 +
                ", timestamp=" + timestamp +
                '}';
    }
}
