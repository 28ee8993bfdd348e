/*
 * Defines the command codes and little-endian payloads for setting and getting stream quality per
 * channel. QualityLevel maps each level to a one-byte wire value. SetRequest packs channel, level
 * and 3 reserved bytes, and fromByteArray rebuilds one through the private constructor so the
 * received reserved bytes are kept. GetRequest packs a channel with 4 zero bytes.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class QualityControl {

    /**
     * 设置码流质量
     */
    public static final int IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ = 0x0320;
    /**
     * 设置码流质量
     */
    public static final int IOTYPE_USER_IPCAM_SETSTREAMCTRL_RESP = 0x0321;
    /**
     * 获取码流质量
     */
    public static final int IOTYPE_USER_IPCAM_GETSTREAMCTRL_REQ = 0x0322;
    /**
     * 获取码流质量
     */
    public static final int IOTYPE_USER_IPCAM_GETSTREAMCTRL_RESP = 0x0323;


    // 定义质量等级的枚举
    public enum QualityLevel {
        UNKNOWN(0x00),
        MAX(0x01),
        HIGH(0x02),
        MIDDLE(0x03),
        LOW(0x04),
        MIN(0x05);

        private final int value;

        QualityLevel(int value) {
            this.value = value;
        }

        /**
         * Narrows the stored int to a byte. All defined values (0x00–0x05) fit without change.
         */
        public byte getValue() {
            return (byte) value;
        }

        /**
         * Masks with 0xFF so the byte is compared as unsigned. Example: 0x03 returns MIDDLE, while
         * 0x06 or 0xFF matches no constant and throws IllegalArgumentException.
         */
        public static QualityLevel fromValue(byte value) {
            for (QualityLevel level : QualityLevel.values()) {
                if (level.value == (value & 0xFF)) {
                    return level;
                }
            }
            throw new IllegalArgumentException("Invalid quality level value: " + value);
        }
    }


    public static class SetRequest {
        public int channel;
        public QualityLevel quality; // 使用枚举类型
        public byte[] reserved; // 使用byte数组来表示保留字段
        public SetRequest(int channel, QualityLevel quality) {
            this.channel = channel;
            this.quality = quality;
            this.reserved = new byte[3];
            Arrays.fill(reserved, (byte) 0x00);
        }

        // 私有构造函数，仅用于反序列化
        private SetRequest(int channel, QualityLevel quality, byte[] reserved) {
            this.channel = channel;
            this.quality = quality;
            this.reserved = reserved;
        }

        /**
         * Layout is channel (4 bytes), level (1 byte) and reserved (3 bytes) in a 16-byte array,
         * so bytes 8–15 are zero. A null quality throws a NullPointerException at getValue.
         */
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(channel);
            buffer.put(quality.getValue()); // 将枚举值转换为byte
            buffer.put(reserved);
            return buffer.array();
        }

        /**
         * Reads the same 8-byte layout that toByteArray writes. An unknown quality byte propagates
         * IllegalArgumentException from fromValue, and bytes after offset 8 are ignored.
         */
        public static SetRequest fromByteArray(byte[] byteArray) {
            if (byteArray == null || byteArray.length < 8) {
                throw new IllegalArgumentException("Invalid byte array length");
            }

            ByteBuffer buffer = ByteBuffer.wrap(byteArray);
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体

            int channel = buffer.getInt();
            QualityLevel quality = QualityLevel.fromValue(buffer.get());

            byte[] reserved = new byte[3];
            buffer.get(reserved);

            return new SetRequest(channel, quality, reserved);
        }

        public int size() {
            return 16;
        }
    }

    public static class GetRequest {
        public int channel;
        public byte[] reserved; // 使用byte数组来表示保留字段
        public GetRequest(int channel) {
            this.channel = channel;
            this.reserved = new byte[4];
            Arrays.fill(reserved, (byte) 0x00);
        }
        /**
         * The buffer is sized from reserved.length, so replacing reserved with a longer array
         * still fits.
         */
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(channel);
            buffer.put(reserved);
            return buffer.array();
        }
        public int size() {
            // 4 + 4 = 8 with the reserved array set by the constructor.
            return 4 + reserved.length;
        }
    }
}
