/*
 * Parses frames from two sources, a BLE link and a server, into a message that carries a type, a
 * body and a plug number marking the source. Each source has one lazily created shared instance,
 * and every successful parse overwrites it through updateData. A message returned earlier
 * therefore changes on the next parse from the same source, so callers must read it first. A
 * failed parse throws before the instance is touched.
 */
package com.renveto.sdk.bean;

import com.renveto.sdk.utils.CrcUtils;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

public class WSMessageImpl implements IWSMessage {

    public static final byte START_BYTE_SERVER = 0x7E; // 服务器
    public static final byte START_BYTE_BLE = 0x23; // 蓝牙

    public static final byte END_BYTE_BLE = 0x66;
    public static final int DEFAULT_PLUG_NO_SERVER = 0x00;
    public static final int DEFAULT_PLUG_NO_BLE = 0x01;

    private int messageType;
    private byte[] messageBody;
    /**
     * Set to DEFAULT_PLUG_NO_BLE or DEFAULT_PLUG_NO_SERVER by parsing; toString uses it to tell
     * the two sources apart.
     */
    private int defaultPlugNo;
    /**
     * volatile lets the double-checked locking in the getters publish a fully built instance
     * without locking on every call.
     */
    private static volatile WSMessageImpl instanceServer;
    private static volatile WSMessageImpl instanceBle;

    private WSMessageImpl() {
    }

    public static WSMessageImpl getBleInstance() {
        if (instanceBle == null) {
            synchronized (WSMessageImpl.class) {
                if (instanceBle == null) {
                    instanceBle = new WSMessageImpl();
                }
            }
        }
        return instanceBle;
    }

    public static WSMessageImpl getServerInstance() {
        if (instanceServer == null) {
            synchronized (WSMessageImpl.class) {
                if (instanceServer == null) {
                    instanceServer = new WSMessageImpl();
                }
            }
        }
        return instanceServer;
    }

    /**
     * Stores the body array reference as given and returns this, so the parsers can return it
     * directly.
     */
    public WSMessageImpl updateData(int messageType, byte[] messageBody, int defaultPlugNo) {
        this.messageType = messageType;
        this.messageBody = messageBody;
        this.defaultPlugNo = defaultPlugNo;
        return this;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public int getPlugNo() {
        return defaultPlugNo;
    }

    public byte[] getMessageBody() {
        return messageBody;
    }

    /**
     * 蓝牙方法解析
     */
    public static WSMessageImpl deserializeBle(byte[] data) throws IllegalArgumentException {
        // The layout and checks match BinaryMessage.deserialize; only the result holder differs.
        if (data.length < 5) {
            throw new IllegalArgumentException("Invalid message format");
        }

        byte start = data[0];
        int packLength = Byte.toUnsignedInt(data[1]);
        if (packLength < 5 || data.length < packLength) {
            throw new IllegalArgumentException("Invalid message format");
        }
        int packType = Byte.toUnsignedInt(data[2]);

        byte[] packBody = new byte[packLength - 5];
        byte end = data[packLength - 2];
        byte checkSum = data[packLength - 1];

        if (start != START_BYTE_BLE || end != END_BYTE_BLE) {
            throw new IllegalArgumentException("Invalid message: Incorrect start or end byte");
        }

        byte[] validateData = new byte[packLength];
        System.arraycopy(data, 0, validateData, 0, packLength);
        byte checkSumValidate = HexUtil.sumCheck(validateData, packLength - 1);
        if (checkSumValidate != checkSum) {
            throw new IllegalArgumentException("Invalid message: Incorrect checksum");
        }
        System.arraycopy(data, 3, packBody, 0, packBody.length);

        return getBleInstance().updateData(packType, packBody, DEFAULT_PLUG_NO_BLE);
    }

    /**
     * 服务器方法解析
     */
    public static WSMessageImpl deserializeServer(byte[] data) throws IllegalArgumentException {
        // A server frame is a start byte, a two-byte length L, L bytes covered by
        // CrcUtils.modbusCRC, then a two-byte checksum. The whole array must therefore be exactly
        // L + 5 bytes, and an L of 3 gives the minimum of 8.
        if (data.length < 8) {
            throw new IllegalArgumentException("Invalid message format");
        }

        byte start = data[0];
        if (start != START_BYTE_SERVER) {
            throw new IllegalArgumentException("Invalid message: Incorrect start byte");
        }

        // The length and the checksum are both decoded by HexUtil.bytes2IntLittleT from two-byte
        // arrays taken in frame order.
        int packLength = HexUtil.bytes2IntLittleT(new byte[]{data[1], data[2]});

        if (packLength < 3 || data.length != packLength + 5) {
            throw new IllegalArgumentException("Invalid message format");
        }

        byte[] checkSumByte = new byte[]{data[data.length - 2], data[data.length - 1]};
        int checkSum = HexUtil.bytes2IntLittleT(checkSumByte);

        byte[] validateData = new byte[packLength];
        System.arraycopy(data, 3, validateData, 0, packLength);
        int checkSumValidate = CrcUtils.modbusCRC(validateData);
        if (checkSumValidate != checkSum) {
            throw new IllegalArgumentException("Invalid message: Incorrect checksum");
        }

        // The type sits at index 5 inside the CRC range, and the body follows it. Example: an L of
        // 4 makes a 9-byte frame, with the CRC over indices 3 to 6, the type at 5, a one-byte body
        // at 6 and the checksum at 7 and 8.
        int packType = Byte.toUnsignedInt(data[5]);
        byte[] packBody = new byte[packLength - 3];
        System.arraycopy(data, 6, packBody, 0, packBody.length);

        return getServerInstance().updateData(packType, packBody, DEFAULT_PLUG_NO_SERVER);
    }

    @Override
    public String toString() {
        // BLE messages print the type in hex and server messages print it in decimal.
        return "WSMessageImpl{" +
                "messageType=" + ((defaultPlugNo == DEFAULT_PLUG_NO_BLE)
                ? "0x" + Integer.toHexString(messageType)
                : messageType) +
                ", messageBody=" + HexUtil.encodeHexStr(messageBody) +
                '}';
    }
}
