/*
 * Decodes a fixed 65-byte block into a pile number, a gun number and two text identifiers, all
 * held in public mutable fields.
 */
package com.renveto.sdk.bean;

import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

public class DeviceBaseData {
    public int pileNo;
    public int gunNo;
    public String productNo;
    public String deviceNo;


    public DeviceBaseData(int pileNo, int gunNo, String productNo, String deviceNo) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.productNo = productNo;
        this.deviceNo = deviceNo;
    }

    public static DeviceBaseData deserialize(byte[] data) {
        byte[] bytePile = new byte[4];
        byte[] byteProduct = new byte[30];
        byte[] byteDevice = new byte[30];

        // 65 bytes are the 4-byte pile number, the 1-byte gun number and two 30-byte text fields;
        // longer input is accepted and the extra bytes are ignored.
        if (data.length < 65) {
            throw new IllegalArgumentException("Invalid message format");
        }

        System.arraycopy(data, 0, bytePile, 0, 4);
        int formatPileNo = HexUtil.bytes2IntBig(bytePile);

        byte formatGunNo = data[4];

        System.arraycopy(data, 5, byteProduct, 0, 30);
        System.arraycopy(data, 35, byteDevice, 0, 30);

        String strProduct = HexUtil.encodeHexStr(byteProduct);
        // Dropping every "00" from the hex text strips zero padding before the bytes are rebuilt.
        String cropProduct = strProduct.replace("00", "");

        String strDevice = HexUtil.encodeHexStr(byteDevice);
        String cropDevice = strDevice.replace("00", "");

        // new String without a charset decodes with the platform default charset.
        String formatProductNo = new String(HexUtil.hexStringToBytes(cropProduct));
        String formatDeviceNo = new String(HexUtil.hexStringToBytes(cropDevice));
        return new DeviceBaseData(formatPileNo, formatGunNo, formatProductNo, formatDeviceNo);
    }
}
