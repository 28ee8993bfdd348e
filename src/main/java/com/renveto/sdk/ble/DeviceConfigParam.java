/*
 * Decodes the body of a 0x79 device configuration message into a single shared object. updateData
 * checks the type, then four setters each read a fixed slice of the body: bytes 0–3 as the device
 * code, byte 4 as the plug number, and bytes 5–34 and 35–64 as two 30-byte names. Callers get the
 * instance from getInstance and call updateData once per message. Every field is overwritten on
 * each call, with zero or empty defaults when the body is too short, so values from an earlier
 * message never carry into a later decode.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.Arrays;

/**
 * 设备配置请求消息体
 */
public class DeviceConfigParam implements IWSMessage {
    public static final int MESSAGE_TYPE = 0x79;
    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    /**
     * Copies only the first four bytes, so a longer body never changes the code's length; a body
     * under 4 bytes yields four zero bytes.
     */
    private void setDeviceEncode(byte[] bs) {
        if(bs.length >= 4) {
            this.deviceEncode = new byte[] {bs[0],bs[1],bs[2],bs[3]};
        } else {
            this.deviceEncode = new byte[4];
        }
    }

    private byte[] deviceEncode;

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    private void setPlugNo(byte[] encodedStr) {
        if(encodedStr.length >= 5) {
            // Read unsigned, so a byte 0xFF gives 255 rather than -1.
            this.plugNo = Byte.toUnsignedInt(encodedStr[4]);
        } else {
            this.plugNo = 0;
        }
    }

    private int plugNo;

    public String getProductName() {
        return productName;
    }

    private void setProductName(byte[] strBytes) {
        // 35 = 5 header bytes + 30 name bytes; a body of exactly 35 bytes has a product name but
        // no device name.
        if(strBytes.length >= 35) {
            byte[] nameBytes = new byte[30];
            System.arraycopy(strBytes, 5, nameBytes, 0, 30);
            // strip the zero padding bytes
            String nameStr = HexUtil.encodeHexStr(nameBytes).replace("00","");
            byte[] nameBytes2 = HexUtil.hexStringToBytes(nameStr);
            // Decoded with the platform default charset, as the String constructor without a
            // charset argument does.
            this.productName = new String(nameBytes2);
        } else {
            this.productName = "";
        }
    }

    public String productName;

    public String getDeviceName() {
        return deviceName;
    }

    private void setDeviceName(byte[] strBytes) {
        // 65 = 35 + 30: the device name is the 30 bytes right after the product name, at offsets
        // 35 to 64.
        if(strBytes.length >= 65) {
            byte[] nameBytes = new byte[30];
            System.arraycopy(strBytes, 35, nameBytes, 0, 30);
            // strip the zero padding bytes
            String nameStr = HexUtil.encodeHexStr(nameBytes).replace("00","");
            byte[] nameBytes2 = HexUtil.hexStringToBytes(nameStr);
            this.deviceName = new String(nameBytes2);
        }else{
            this.deviceName = "";
        }
    }

    public String deviceName;

    private DeviceConfigParam() {
    }

    /**
     * volatile makes the fully built object visible to threads that skip the lock in getInstance.
     */
    private static volatile DeviceConfigParam instance;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static DeviceConfigParam getInstance() {
        if (instance == null) {
            synchronized (DeviceConfigParam.class) {
                if (instance == null) {
                    instance = new DeviceConfigParam();
                }
            }
        }
        return instance;
    }

    /**
     * Mutates and returns the shared instance itself, so any reference obtained earlier sees the
     * new values; a wrong message type throws before any field changes.
     */
    public DeviceConfigParam updateData(WSMessageImpl wsMessage) throws IllegalArgumentException {
        if(wsMessage.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] bs = wsMessage.getMessageBody();
        setDeviceEncode(bs);
        setPlugNo(bs);
        setProductName(bs);
        setDeviceName(bs);

        return this;
    }

    @Override
    public String toString() {
        return "DeviceConfigParam{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", productName='" + productName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
