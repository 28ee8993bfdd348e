/*
 * Defines the command codes and little-endian payloads for setting and querying a recording
 * duration. SetRequest packs or unpacks a single int duration, and GetRequest packs a result code
 * with zeroed reserved bytes. Both produce fixed 16-byte arrays in which only the leading fields
 * are filled.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class PlaybackDurationControl {
    public static final int IOTYPE_USER_IPCAM_SET_CLOUDRECTIME_REQ = 0x30000006;
    public static final int IOTYPE_USER_IPCAM_SET_CLOUDRECTIME_RESP = 0x30000007;

    public static final int IOTYPE_USER_IPCAM_GET_CLOUDRECTIME_REQ = 0x30000008;
    public static final int IOTYPE_USER_IPCAM_GET_CLOUDRECTIME_RESP = 0x30000009;


    public static class SetRequest {
        public int duration;
        public SetRequest(int duration) {
            this.duration = duration;
        }

        /**
         * Writes duration into the first 4 bytes of a 16-byte array. The remaining 12 bytes stay
         * zero.
         */
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(duration);
            return buffer.array();
        }

        public static SetRequest fromByteArray(byte[] byteArray) {
            // Accepts any array of at least 8 bytes but reads only the first 4 as the duration.
            if (byteArray == null || byteArray.length < 8) {
                throw new IllegalArgumentException("Invalid byte array length");
            }

            ByteBuffer buffer = ByteBuffer.wrap(byteArray);
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体

            int duration = buffer.getInt();

            return new SetRequest(duration);
        }

        public int size() {
            // 16 bytes in total, although only 4 carry data.
            return 8 + 8;
        }
    }

    public static class GetRequest {
        public int result;
        public byte[] reserved; // 使用byte数组来表示保留字段
        public GetRequest(int result) {
            this.result = result;
            this.reserved = new byte[4];
            Arrays.fill(reserved, (byte) 0x00);
        }
        /**
         * Writes result in bytes 0–3 and 4 zero bytes in bytes 4–7. Bytes 8–15 remain zero.
         */
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(result);
            buffer.put(reserved);
            return buffer.array();
        }
        public int size() {
            return 16;
        }
    }

}
