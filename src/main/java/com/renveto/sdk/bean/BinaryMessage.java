/*
 * Validates one framed byte message and splits out its type and body into an immutable holder. The
 * frame is a start byte, an unsigned total length, an unsigned type, the body, an end byte, and
 * then a checksum that HexUtil.sumCheck computes over every byte before it. Bytes past the stated
 * length are ignored.
 */
package com.renveto.sdk.bean;

import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.io.Serializable;

public class BinaryMessage implements Serializable {
  private static final String TAG = "BinaryMessage";
  public static final byte START_BYTE = 0x23;
  public static final byte END_BYTE = 0x66;
  public static final int UNKNOWN = 0;
  private final int messageType;
  private final byte[] messageBody;

  private BinaryMessage(int messageType, byte[] messageBody) {
    this.messageType = messageType;
    this.messageBody = messageBody;
  }

  public int getMessageType() {
    return messageType;
  }

  public byte[] getMessageBody() {
    return messageBody;
  }

  public static BinaryMessage deserialize(byte[] data) throws IllegalArgumentException {
    if (data.length < 5) {
      throw new IllegalArgumentException("Invalid message format");
    }

    byte start = data[0];
    // The length counts the whole frame, header and trailer included, so five is the smallest
    // frame and it has an empty body.
    int packLength = Byte.toUnsignedInt(data[1]);
    if (packLength < 5 || data.length < packLength) {
      throw new IllegalArgumentException("Invalid message format");
    }
    int packType = Byte.toUnsignedInt(data[2]);

    // Example: a length of 8 gives a 3-byte body at indices 3 to 5, the end byte at 6 and the
    // checksum at 7.
    byte[] packBody = new byte[packLength - 5];
    byte end = data[packLength - 2];
    byte checkSum = data[packLength - 1];

    if (start != START_BYTE || end != END_BYTE) {
      throw new IllegalArgumentException("Invalid message: Incorrect start or end byte");
    }

    byte[] validateData = new byte[packLength];
    System.arraycopy(data, 0, validateData, 0, packLength);
    byte checkSumValidate = HexUtil.sumCheck(validateData, packLength - 1);
    if (checkSumValidate != checkSum) {
      throw new IllegalArgumentException("Invalid message: Incorrect checksum");
    }
    System.arraycopy(data, 3, packBody, 0, packBody.length);

    return new BinaryMessage(packType, packBody);
  }
}
