/*
 * Holds GATT service and characteristic UUIDs as public static strings in the Bluetooth base-UUID
 * form, where only the first eight hex digits differ. It also has a private map from some of them
 * to readable labels, which the static block fills once when the class is initialized.
 */
package com.fenlerix.nengxiaochongclient.ble;

import java.util.HashMap;

public class BleSppGattAttributes {
    /**
     * Keys are lowercase UUID strings exactly as written, so a lookup must use the same text, not
     * a UUID object or an uppercase form.
     */
    private static HashMap<String, String> attributes = new HashMap();
    public static String ECC_READ_SERVICE = "0000ffe3-0000-1000-8000-00805f9b34fb";
    public static String ECC_READ_CHARACTERISTIC = "0000ffe6-0000-1000-8000-00805f9b34fb";
    public static String ECC_WRITE_SERVICE = "0000ffe4-0000-1000-8000-00805f9b34fb";
    public static String ECC_WRITE_CHARACTERISTIC = "0000ffe7-0000-1000-8000-00805f9b34fb";
    public static String CLIENT_CHARACTERISTIC_CONFIG = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Service = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Notify_Characteristic = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Write_Characteristic = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_AT_Characteristic = "0000ff03-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Service_1 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Notify_Characteristic_1 = "0000ffe4-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Service_2 = "0000ffe5-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Write_Characteristic_1 = "0000ffe9-0000-1000-8000-00805f9b34fb";
    public static String BLE_SPP_Service_3 = "000003c1-0000-1000-8000-00805f9b34fb";

    static {
        // Services.
        attributes.put("0000ff00-0000-1000-8000-00805f9b34fb", "BLE SPP Service");
        // Sample Characteristics.
        attributes.put(BleSppGattAttributes.BLE_SPP_Notify_Characteristic, "BLE SPP Notify Characteristic");
        // Java initializes statics in source order, so the fields above already hold their strings
        // when this block runs.
        attributes.put(BleSppGattAttributes.BLE_SPP_Write_Characteristic, "BLE SPP Write Characteristic");
        attributes.put(BleSppGattAttributes.BLE_SPP_AT_Characteristic, "BLE SPP AT Characteristic");
    }
}
