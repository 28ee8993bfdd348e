// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

public enum RequestType {
    CHANGE_MTU, SET_NOTIFICATION, WRITE_CHARACTERISTIC
}
