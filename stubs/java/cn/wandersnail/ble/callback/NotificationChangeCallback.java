// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble.callback;

/** Callback type of a notification request. */
public interface NotificationChangeCallback {
}
