/*
 * Parses a framed byte array into a message type and body. deserialize checks the 0x7E start byte,
 * the two-byte length at indices 1-2, the total size and a Modbus CRC in the last two bytes, in
 * that order, before copying out the type and body.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.utils.CrcUtils;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.io.Serializable;

public class ServerBinaryMessage implements Serializable {

    private static final String TAG = "ServerBinaryMessage";
    // Constants for special characters
    public static final byte START_BYTE = 0x7E;

    public static final byte END_BYTE = 0x66;

    // 消息类型
    public static final int UNKNOWN = 0x00;

    // Message type and message body
    private final int messageType;
    private final byte[] messageBody;

    // Constructor
    private ServerBinaryMessage(int messageType, byte[] messageBody) {
        this.messageType = messageType;
        this.messageBody = messageBody;
    }

    // Getter methods
    public int getMessageType() {
        return messageType;
    }

    public byte[] getMessageBody() {
        return messageBody;
    }

    // Deserialize the message
    public static ServerBinaryMessage deserialize(byte[] data) throws IllegalArgumentException {
        // Combined with the size check below, a minimum of 8 bytes forces bodyLength >= 3, so the
        // body length bodyLength - 3 is never negative.
        if (data.length < 8) {
            throw new IllegalArgumentException("Invalid message format");
        }
        if (data[0] != START_BYTE) {
            throw new IllegalArgumentException("Invalid message: Incorrect start byte");
        }

        byte[] bodyLengthData = new byte[]{
                (byte) data[1],
                (byte) data[2]
        };
        int bodyLength = HexUtil.bytes2IntLittleT(bodyLengthData);
        // Frame = 1 start byte + 2 length bytes + bodyLength counted bytes + 2 CRC bytes; a
        // 10-byte frame therefore needs bodyLength 5.
        if (data.length != bodyLength + 5) {
            throw new IllegalArgumentException("Invalid message format");
        }

        byte[] crcData = new byte[]{
                (byte) data[data.length - 2],
                (byte) data[data.length - 1]
        };
        int crcType = HexUtil.bytes2IntLittleT(crcData);
        byte[] dd = new byte[bodyLength];
        System.arraycopy(data, 3, dd, 0, dd.length);
        // The CRC covers only the counted bytes from index 3, not the start byte, the length bytes
        // or the CRC itself.
        int modbus = CrcUtils.modbusCRC(dd);
        if (crcType != modbus) {
            throw new IllegalArgumentException("Invalid message: Incorrect checksum");
        }

        int messageType = Byte.toUnsignedInt(data[5]);
        // The type sits at index 5 and the body follows it; in the 10-byte example the body is
        // bytes 6..7, length 2.
        byte[] messageBody = new byte[bodyLength - 3];
        System.arraycopy(data, 6, messageBody, 0, messageBody.length);
        return new ServerBinaryMessage(messageType, messageBody);
    }
}
