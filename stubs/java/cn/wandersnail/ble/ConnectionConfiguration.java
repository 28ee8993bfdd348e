// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** How a connection is made; the stand-in uses the connect timeout. */
public class ConnectionConfiguration {
    int connectTimeoutMillis = 10000;

    public ConnectionConfiguration setConnectTimeoutMillis(int millis) {
        connectTimeoutMillis = millis;
        return this;
    }

    public ConnectionConfiguration setRequestTimeoutMillis(int millis) {
        return this;
    }

    public ConnectionConfiguration setTryReconnectMaxTimes(int times) {
        return this;
    }

    public ConnectionConfiguration setAutoReconnect(boolean autoReconnect) {
        return this;
    }

    public ConnectionConfiguration stopScanWhenConnecting(boolean stop) {
        return this;
    }
}
