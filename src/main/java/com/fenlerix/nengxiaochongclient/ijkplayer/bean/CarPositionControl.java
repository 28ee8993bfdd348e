/*
 * Models the fixed-layout binary messages for setting and getting a parking-space calibration as
 * four corner points, plus the command codes that identify them. SetRequest keeps the corners in a
 * Rect and packs them into little-endian ints with toByteArray; its static fromByteArray unpacks
 * the same layout back into a Rect. GetRequest packs a result code followed by zeroed reserved
 * bytes. Buffer sizes come from each class's size(), not from the number of bytes actually
 * written, so the tail of each array is zero padding.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.bean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class CarPositionControl {
    /**
     * 设置车位标定信息
     */
    public static final int IOTYPE_USER_IPCAM_CAR_POS_SET_REQ = 0x0101;
    /**
     * 设置车位标定信息
     */
    public static final int IOTYPE_USER_IPCAM_CAR_POS_SET_RESP = 0x0102;
    /**
     * 获取车位标定信息
     */
    public static final int IOTYPE_USER_IPCAM_CAR_POS_GET_REQ = 0x0103;
    /**
     * 获取车位标定信息
     */
    public static final int IOTYPE_USER_IPCAM_CAR_POS_GET_RESP = 0x0104;

    /**
     * Holds the corners twice: as eight loose ints and as rect. Only rect is serialized, so after
     * construction, changes to the int fields do not reach toByteArray.
     */
    public static class SetRequest {
        public int left_top_x;
        public int left_top_y;
        public int right_top_x;
        public int right_top_y;
        public int left_bottom_x;
        public int left_bottom_y;
        public int right_bottom_x;
        public int right_bottom_y;

        public Rect rect;

        /**
         * Builds all four corners at (0, 0) so toByteArray works without a null check. The eight
         * int fields keep their default 0.
         */
        public SetRequest() {
            Rect.Point leftTop = new Rect.Point(0, 0);
            Rect.Point rightTop = new Rect.Point(0, 0);
            Rect.Point leftBottom = new Rect.Point(0, 0);
            Rect.Point rightBottom = new Rect.Point(0, 0);
            this.rect = new Rect(leftTop, rightTop, leftBottom, rightBottom);
        }

        public SetRequest(int left_top_x, int left_top_y, int right_top_x, int right_top_y,
                          int left_bottom_x, int left_bottom_y, int right_bottom_x, int right_bottom_y) {
            this.left_top_x = left_top_x;
            this.left_top_y = left_top_y;
            this.right_top_x = right_top_x;
            this.right_top_y = right_top_y;
            this.left_bottom_x = left_bottom_x;
            this.left_bottom_y = left_bottom_y;
            this.right_bottom_x = right_bottom_x;
            this.right_bottom_y = right_bottom_y;
            // toByteArray 依赖 rect
            this.rect = new Rect(new Rect.Point(left_top_x, left_top_y), new Rect.Point(right_top_x, right_top_y),
                    new Rect.Point(left_bottom_x, left_bottom_y), new Rect.Point(right_bottom_x, right_bottom_y));
        }

        /**
         * Stores the given Rect as-is and leaves the eight int fields at 0. A null rect makes
         * toByteArray throw a NullPointerException.
         */
        public SetRequest(Rect rect) {
            this.rect = rect;
        }

        /**
         * Writes corners in the order leftTop, rightTop, leftBottom, rightBottom, with x before y.
         * That is 8 ints, or 32 bytes, into a 64-byte buffer, so bytes 32 to 63 stay zero.
         * Example: leftTop.x = 1 gives bytes 01 00 00 00 at offset 0.
         */
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(rect.leftTop.x);
            buffer.putInt(rect.leftTop.y);
            buffer.putInt(rect.rightTop.x);
            buffer.putInt(rect.rightTop.y);
            buffer.putInt(rect.leftBottom.x);
            buffer.putInt(rect.leftBottom.y);
            buffer.putInt(rect.rightBottom.x);
            buffer.putInt(rect.rightBottom.y);
            return buffer.array();
        }

        /**
         * Reads back the first 32 bytes in the same corner and x/y order that toByteArray writes,
         * and ignores any bytes beyond them. It returns a Rect rather than a SetRequest.
         */
        public static Rect fromByteArray(byte[] byteArray) {
            if (byteArray == null || byteArray.length < 32) {
                throw new IllegalArgumentException("Invalid byte array length");
            }

            ByteBuffer buffer = ByteBuffer.wrap(byteArray);
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体

            Rect.Point leftTop = new Rect.Point(buffer.getInt(), buffer.getInt());
            Rect.Point rightTop = new Rect.Point(buffer.getInt(), buffer.getInt());
            Rect.Point leftBottom = new Rect.Point(buffer.getInt(), buffer.getInt());
            Rect.Point rightBottom = new Rect.Point(buffer.getInt(), buffer.getInt());

            return new Rect(leftTop, rightTop, leftBottom, rightBottom);
        }

        /**
         * 4 bytes × 2 coordinates × 8 = 64, twice the 32 bytes of coordinate data.
         */
        public int size() {
            return 4 * 2 * 8;
        }
    }

    /**
     * Packs result as a little-endian int, followed by 4 zero bytes, into a 32-byte array, so the
     * last 24 bytes are also zero.
     */
    public static class GetRequest {
        public int result;
        public byte[] reserved; // 使用byte数组来表示保留字段
        public GetRequest(int result) {
            this.result = result;
            this.reserved = new byte[4];
            Arrays.fill(reserved, (byte) 0x00);
        }
        public byte[] toByteArray() {
            ByteBuffer buffer = ByteBuffer.allocate(size());
            buffer.order(ByteOrder.LITTLE_ENDIAN);  // 使用小端序以匹配C++结构体
            buffer.putInt(result);
            buffer.put(reserved);
            return buffer.array();
        }
        public int size() {
            return 32;
        }
    }

    /**
     * Groups the four corners by name only. Nothing checks that they form a rectangle or are
     * ordered geometrically.
     */
    public static class Rect {
        public Point leftTop;
        public Point rightTop;
        public Point leftBottom;
        public Point rightBottom;

        public Rect(Point leftTop, Point rightTop, Point leftBottom, Point rightBottom) {
            this.leftTop = leftTop;
            this.rightTop = rightTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
        }

        @Override
        public String toString() {
            return "Rect{" +
                    "leftTop=" + leftTop +
                    ", rightTop=" + rightTop +
                    ", leftBottom=" + leftBottom +
                    ", rightBottom=" + rightBottom +
                    '}';
        }

        public static class Point {
            public int x;
            public int y;

            public Point(int x, int y) {
                this.x = x;
                this.y = y;
            }

            @Override
            public String toString() {
                return "Point{" +
                        "x=" + x +
                        ", y=" + y +
                        '}';
            }
        }
    }
}
