// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import cn.wandersnail.ble.callback.ScanListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The BLE entry point: adapter state from the framework, scans, connections and the observers
 * told of their changes (on the main thread). There is no radio to reach a charger here: a scan
 * runs and ends without results, and a connection attempt fails after its connect timeout.
 */
public class EasyBLE {
    private static EasyBLE instance;

    private final List<EventObserver> observers = new ArrayList<>();
    private final List<ScanListener> scanListeners = new ArrayList<>();
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Application application;
    private boolean scanning;

    EasyBLE() {
    }

    public static EasyBLEBuilder getBuilder() {
        return new EasyBLEBuilder();
    }

    public static EasyBLE getInstance() {
        if (instance == null) instance = new EasyBLE();
        return instance;
    }

    static void setInstance(EasyBLE ble) {
        instance = ble;
    }

    /** Starts telling observers of the adapter turning on and off. */
    public void initialize(Application application) {
        if (this.application != null) return;
        this.application = application;
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    stopScan();
                    disconnectAllConnections();
                }
                for (EventObserver o : new ArrayList<>(observers)) o.onBluetoothAdapterStateChanged(state);
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean isInitialized() {
        return application != null;
    }

    public boolean isBluetoothOn() {
        BluetoothManager manager = application == null ? null : application.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    public boolean isObserverRegistered(EventObserver observer) {
        return observers.contains(observer);
    }

    public void addScanListener(ScanListener listener) {
        if (!scanListeners.contains(listener)) scanListeners.add(listener);
    }

    public void removeScanListener(ScanListener listener) {
        scanListeners.remove(listener);
    }

    public void startScan() {
        if (scanning || !isBluetoothOn()) return;
        scanning = true;
        for (ScanListener l : new ArrayList<>(scanListeners)) l.onScanStart();
    }

    public void stopScan() {
        if (!scanning) return;
        scanning = false;
        for (ScanListener l : new ArrayList<>(scanListeners)) l.onScanStop();
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Tries to connect; with nothing in range the attempt ends DISCONNECTED after the timeout. */
    public Connection connect(String address, ConnectionConfiguration configuration) {
        Connection connection = connections.get(address);
        if (connection == null) {
            connection = new Connection(new Device(address));
            connections.put(address, connection);
        }
        Connection attempt = connection;
        attempt.setState(ConnectionState.CONNECTING, observers);
        main.postDelayed(() -> {
            if (attempt.getConnectionState() == ConnectionState.CONNECTING) {
                connections.remove(address);
                attempt.setState(ConnectionState.DISCONNECTED, observers);
            }
        }, configuration.connectTimeoutMillis);
        return connection;
    }

    public Connection getConnection(String address) {
        return address == null ? null : connections.get(address);
    }

    public void disconnectConnection(String address) {
        Connection connection = connections.remove(address);
        if (connection != null) connection.setState(ConnectionState.DISCONNECTED, observers);
    }

    public void disconnectConnection(Device device) {
        disconnectConnection(device.getAddress());
    }

    public void disconnectAllConnections() {
        for (String address : new ArrayList<>(connections.keySet())) disconnectConnection(address);
    }

    public void releaseConnection(Device device) {
        connections.remove(device.getAddress());
    }
}
