// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import cn.wandersnail.ble.callback.ScanListener;

import simcharger.SimCharger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The BLE entry point: adapter state from the framework, scans, connections and the observers
 * told of their changes (on the main thread). The devices in range are the simulated chargers
 * (simcharger.SimCharger): a scan finds them, a connection to one reaches SERVICE_DISCOVERED with
 * the GATT the framework opens to it, and requests and notifications go between app and charger.
 * A connection attempt to any other address fails after its connect timeout.
 */
public class EasyBLE {
    private static EasyBLE instance;

    final List<EventObserver> observers = new ArrayList<>();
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

    /**
     * This does nothing in this stub. The real library switches its log output on or off with this
     * flag.
     */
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
        for (SimCharger charger : SimCharger.inRange()) {
            main.post(() -> {
                if (!scanning || !SimCharger.inRange().contains(charger)) return;
                Device device = device(charger);
                for (ScanListener l : new ArrayList<>(scanListeners)) l.onScanResult(device, false);
            });
        }
    }

    private Device device(SimCharger charger) {
        Connection connection = connections.get(charger.address);
        // Devices from a scan carry a fixed RSSI of -60 here, whereas the real library reports the
        // signal strength the radio measured.
        return connection != null ? connection.device : new Device(charger.address, charger.deviceName, -60);
    }

    public void stopScan() {
        if (!scanning) return;
        scanning = false;
        for (ScanListener l : new ArrayList<>(scanListeners)) l.onScanStop();
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Tries to connect. A charger in range is connected and its services discovered; with nothing
     * in range the attempt ends DISCONNECTED after the timeout.
     */
    public Connection connect(String address, ConnectionConfiguration configuration) {
        Connection connection = connections.get(address);
        if (connection == null) {
            SimCharger charger = SimCharger.at(address);
            connection = new Connection(charger == null ? new Device(address, "", 0) : device(charger), charger);
            connections.put(address, connection);
        }
        Connection attempt = connection;
        attempt.setState(ConnectionState.CONNECTING, observers);
        if (attempt.charger != null && SimCharger.inRange().contains(attempt.charger)) {
            main.post(() -> {
                if (attempt.getConnectionState() != ConnectionState.CONNECTING) return;
                attempt.setState(ConnectionState.CONNECTED, observers);
                BluetoothAdapter adapter = application.getSystemService(BluetoothManager.class).getAdapter();
                attempt.gatt = adapter.getRemoteDevice(address).connectGatt(application, false, new BluetoothGattCallback() {
                });
                // SERVICE_DISCOVERED is set right after discoverServices is called, without
                // waiting for the framework's discovery callback, which the real library waits for
                // before reporting the state.
                attempt.gatt.discoverServices();
                attempt.setState(ConnectionState.SERVICE_DISCOVERED, observers);
            });
            return connection;
        }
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
        if (connection == null) return;
        if (connection.charger != null) connection.charger.notifications(null);
        if (connection.gatt != null) connection.gatt.close();
        connection.notifying.clear();
        connection.setState(ConnectionState.DISCONNECTED, observers);
    }

    public void disconnectConnection(Device device) {
        disconnectConnection(device.getAddress());
    }

    public void disconnectAllConnections() {
        for (String address : new ArrayList<>(connections.keySet())) disconnectConnection(address);
    }

    /**
     * This stub only drops the map entry: the GATT stays open and observers are not told. The real
     * library also disconnects and frees the connection.
     */
    public void releaseConnection(Device device) {
        connections.remove(device.getAddress());
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    /** A notification from the device at the other end of the connection. */
    void notify(Connection connection, UUID service, UUID characteristic, byte[] value) {
        main.post(() -> {
            if (connections.get(connection.device.getAddress()) != connection) return;
            for (EventObserver o : new ArrayList<>(observers)) o.onCharacteristicChanged(connection.device, service, characteristic, value);
        });
    }
}
