/*
 * Wraps the EasyBLE library in a process-wide singleton that scans for BLE devices advertising any
 * of a fixed set of service UUIDs, connects to them, enables notifications, splits incoming
 * payloads into frames and writes outgoing data. Scanning runs in rounds on two main-thread
 * handlers: each round starts a scan, schedules a stop after SCAN_DURATION_MS, and reschedules the
 * next round after SCAN_INTERVAL_MS. The shared state field picks how scan results are handled: 0
 * lists every new named device, 1 auto-connects devices whose MAC is in a supplied list, and 2
 * collects devices and connects only to one target address. When a connection reaches
 * SERVICE_DISCOVERED, setNotify finds a known notify characteristic and setNotification raises the
 * MTU and enables notifications. Results leave as EventBus events and through one
 * OnCharacterCallback, and process lifecycle callbacks resume or stop scanning once
 * initAppLifecycle has registered the singleton.
 */
package com.fenlerix.nengxiaochongclient.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionConfiguration;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.EventObserver;
import cn.wandersnail.ble.Request;
import cn.wandersnail.ble.RequestBuilder;
import cn.wandersnail.ble.RequestBuilderFactory;
import cn.wandersnail.ble.RequestType;
import cn.wandersnail.ble.ScanConfiguration;
import cn.wandersnail.ble.ScannerType;
import cn.wandersnail.ble.WriteCharacteristicBuilder;
import cn.wandersnail.ble.WriteOptions;
import cn.wandersnail.ble.callback.NotificationChangeCallback;
import cn.wandersnail.ble.callback.ScanListener;
import cn.wandersnail.commons.observer.Observe;
import cn.wandersnail.commons.poster.RunOn;
import cn.wandersnail.commons.poster.Tag;
import cn.wandersnail.commons.poster.ThreadMode;
import cn.wandersnail.commons.util.StringUtils;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.DeviceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.utils.ThreadUtil;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * EasyBle扫描蓝牙
 */
public class BleHelper implements EventObserver, DefaultLifecycleObserver {

    /**
     * Application context from BaseApplication, used to initialize EasyBLE and to resolve the
     * string resources sent with error events and toasts.
     */
    private Application application;

    public static final String TAG = "BleHelper";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile BleHelper helper;

    /**
     * Devices seen in the current scan round, kept unique by address. It is cleared when each
     * round starts, when Bluetooth turns off and when a targeted scan begins, and this same list
     * object is the payload of BLE_RESULT_LIST events.
     */
    private List<DeviceBean> superBeans = new ArrayList<>();

    /**
     * Known devices for mode 1; a scanned device is connected only if its address equals the
     * upper-cased btMac of one of these entries.
     */
    private ArrayList<ResponseDeviceListBean.Data> deviceBeanList;

    /**
     * Scan mode: 0 lists devices, 1 auto-connects known devices, 2 targets firmwareAdd. It is set
     * by the scanLeDevice overloads or setScanState, and is also read by the notification and
     * connection callbacks to choose which events to post.
     */
    private int state = 0;

    /**
     * Built lazily by getConnConfig and then reused for every connect call.
     */
    private ConnectionConfiguration config;
    /**
     * Last activity handed in, used for the BLUETOOTH_CONNECT permission check and for connections
     * started from scan results.
     */
    private Activity activity;

    /**
     * The only receiver of parsed notification frames; while it is null, notifications are logged
     * and then dropped.
     */
    private OnCharacterCallback callback;

    /**
     * Time between the starts of two scan rounds. With both delays at 5000 ms, the stop and the
     * next start fall due together; the stop is posted first, and scanDevice also stops any scan
     * still running before it starts a new one.
     */
    private static final long SCAN_INTERVAL_MS = 5000;

    //扫描持续时间（毫秒）
    private static final long SCAN_DURATION_MS = 5000;

    /**
     * Both handlers use the main looper, so scan starts, stops and removals are all serialized on
     * the main thread.
     */
    private Handler startHandler;
    /**
     * Kept as one field so that removeCallbacks can find the exact Runnable instance that
     * postDelayed queued.
     */
    private final Runnable startRunnable = this::startPeriodicBleScan;
    private Handler stopHandler;
    /**
     * Ends each scan round; it is posted again every time startSingleBleScan runs.
     */
    private final Runnable stopRunnable = this::stopLeDevice;

    /**
     * Request code for the system "enable Bluetooth" dialog; the activity's onActivityResult
     * receives it back to tell this result apart from others.
     */
    public static final int REQUEST_ENABLE_BT = 1;

    /**
     * Creates the helper lazily. The second null check inside the lock stops two racing threads
     * from each building an instance.
     */
    public static BleHelper getInstance() {
        if (helper == null) {
            synchronized (BleHelper.class) {
                if (helper == null) {
                    helper = new BleHelper();
                }
            }
        }
        return helper;
    }


    /**
     * Runs once because the class is a singleton, so EasyBLE is built and initialized a single
     * time per process.
     */
    private BleHelper() {
        application = BaseApplication.getApplication();
        startHandler = new Handler(Looper.getMainLooper());
        stopHandler = new Handler(Looper.getMainLooper());
        initConfig();
    }

    /**
     * Any exception is logged and swallowed, which can leave EasyBLE uninitialized; that is why
     * the public entry points check isInitialized first.
     */
    private void initConfig() {
        try {
            ScanConfiguration scanConfig = new ScanConfiguration();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .build();
            scanConfig.setScanSettings(settings);
            // Android reports a scan result when it matches any one filter in the list, so a
            // device advertising any of these six service UUIDs passes.
            List<ScanFilter> filters = new ArrayList<>();
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(BleSppGattAttributes.BLE_SPP_Service)).build();
            ScanFilter filter3 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(BleSppGattAttributes.BLE_SPP_Service_3)).build();
            ScanFilter filter5 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFE9-0000-1000-8000-00805f9b34fb")).build();
            ScanFilter filter6 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFE4-0000-1000-8000-00805f9b34fb")).build();
            ScanFilter filter7 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFE0-0000-1000-8000-00805f9b34fb")).build();
            ScanFilter filter8 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(BleSppGattAttributes.ECC_READ_SERVICE)).build();

            filters.add(filter);
            filters.add(filter3);
            filters.add(filter5);
            filters.add(filter6);
            filters.add(filter7);
            filters.add(filter8);
            scanConfig.setFilters(filters);

            // A practically endless scan period, so the library never ends a scan by itself;
            // stopRunnable ends each round instead.
            scanConfig.setScanPeriodMillis(Integer.MAX_VALUE);

            // Leaves out devices the system already holds connected and anything that is not a BLE
            // device.
            scanConfig.setAcceptSysConnectedDevice(false);
            scanConfig.setOnlyAcceptBleDevice(true);

            // With the annotation requirement off, the EventObserver methods receive events even
            // without @Observe, and they run on the main thread by default.
            EasyBLE ble = EasyBLE.getBuilder().setScanConfiguration(scanConfig).setScannerType(ScannerType.LE).setObserveAnnotationRequired(false)
                    .setMethodDefaultThreadMode(ThreadMode.MAIN).build();

            ble.initialize(application);
            // This listener is added here and taken away by the no-argument onPause.
            ble.addScanListener(scanListener);

            // After build and initialize, getInstance returns the instance built above.
            EasyBLE.getInstance().setLogEnabled(false);
        } catch (Exception exception) {
            Log.e(TAG, "initConfig: " + exception);
        }
    }

    private ScanListener scanListener = new ScanListener() {
        @Override
        public void onScanStart() {
            Log.d("LYQ>>", "onScanStart: =====================");
        }

        @Override
        public void onScanStop() {
            Log.d("LYQ>>", "onScanStop: =====================");
        }

        @Override
        public void onScanResult(Device device, boolean isConnectedDevice) {
            // Devices without a name are ignored in every mode.
            String deviceName = device.getName();
            if (!TextUtils.isEmpty(deviceName)) {
                Log.e("TAG", "onScanResult: ========name=======" + deviceName);
                String address = device.getAddress();
                // Mode 0: a new address is recorded with its connection flag and RSSI, and then
                // the whole list is posted. Example: results A, B, A post [A] and then [A, B], and
                // the second A is ignored.
                if (state == 0) {
                    if (superBeans.size() > 0) {
                        for (DeviceBean known : superBeans) {
                            if (known.getDeviceAddress().equals(address)) {
                                return;
                            }
                        }
                    }
                    DeviceBean deviceBean = new DeviceBean(deviceName, address);
                    boolean isConn = device.isConnected();
                    deviceBean.setBleConn(isConn);
                    int rssi = device.getRssi();
                    deviceBean.setRssi(rssi);
                    superBeans.add(deviceBean);
                    EventBusHelper.postEvent(EventIndex.BLE_RESULT_LIST, superBeans);
                } else if (state == 1) {
                    if (superBeans.size() > 0) {
                        for (DeviceBean known : superBeans) {
                            if (known.getDeviceAddress().equals(address)) {
                                return;
                            }
                        }
                    }
                    if (deviceBeanList != null && deviceBeanList.size() > 0) {
                        for (ResponseDeviceListBean.Data info : deviceBeanList) {
                            // The stored MAC is upper-cased before the comparison, so "aa:bb:…" on
                            // record matches a scanned address reported as "AA:BB:…".
                            if (!TextUtils.isEmpty(info.getBtMac()) && info.getBtMac().toUpperCase().equals(address)) {
                                // Only a DISCONNECTED device is connected, so a device that is
                                // already connecting or connected is not connected again.
                                if (device.getConnectionState().equals(ConnectionState.DISCONNECTED)) {
                                    DeviceBean deviceBean = new DeviceBean(deviceName, address);
                                    superBeans.add(deviceBean);
                                    connDeviceNotStopScan(activity, address);
                                }
                            }
                        }
                    }
                } else if (state == 2) {
                    if (superBeans.size() > 0) {
                        for (DeviceBean known : superBeans) {
                            if (known.getDeviceAddress().equals(address)) {
                                return;
                            }
                        }
                    }
                    DeviceBean deviceBean = new DeviceBean(deviceName, address);
                    boolean isConn = device.isConnected();
                    deviceBean.setBleConn(isConn);
                    int rssi = device.getRssi();
                    deviceBean.setRssi(rssi);
                    superBeans.add(deviceBean);
                    if (!TextUtils.isEmpty(firmwareAdd) && firmwareAdd.equals(address)) {
                        connDevice(activity, address);
                    }
                }
            }
        }

        @Override
        public void onScanError(int errorCode, String errorMsg) {
            // Codes 0 and 1 both post BLE_SCAN_ERROR_PERMISSION_LOCATION with different messages,
            // 2 posts BLE_SCAN_FAILED, and any other code is ignored.
            switch (errorCode) {
                case 0:
                    EventBusHelper.postEvent(EventIndex.BLE_SCAN_ERROR_PERMISSION_LOCATION, application.getString(R.string.缺少定位权限));
                    break;
                case 1:
                    EventBusHelper.postEvent(EventIndex.BLE_SCAN_ERROR_PERMISSION_LOCATION, application.getString(R.string.位置服务未开启));
                    break;
                case 2:
                    EventBusHelper.postEvent(EventIndex.BLE_SCAN_FAILED, application.getString(R.string.搜索失败));
                    break;
            }
        }

    };


    /**
     * Flat list of services and their characteristics, rebuilt by every setNotify call.
     */
    private List<Item> itemList = new ArrayList<>();
    /**
     * Target address for mode 2; it is matched exactly against scan result addresses.
     */
    private String firmwareAdd;

    /**
     * 开启扫描
     */
    public void scanLeDevice(Activity activity) {
        // Mode 0 entry point. If Bluetooth is off, the system dialog is shown and the periodic
        // loop still starts; scanDevice returns early each round until the adapter is on, and the
        // STATE_ON callback also restarts scanning.
        this.activity = activity;
        state = 0;
        if (EasyBLE.getInstance().isInitialized()) {
            turnOnBlueTooth(activity);
            startPeriodicBleScan();
        }
    }

    /**
     * Mode 1 entry point. The previous results are cleared so that devices already recorded can be
     * matched and connected again.
     */
    public void scanLeDevice(Activity activity, ArrayList<ResponseDeviceListBean.Data> deviceBeanList) {
        this.activity = activity;
        state = 1;
        superBeans.clear();
        this.deviceBeanList = deviceBeanList;

        if (EasyBLE.getInstance().isInitialized()) {
            turnOnBlueTooth(activity);
            startPeriodicBleScan();
        }
    }

    /**
     * Switches the mode without restarting the scan, so only the results that arrive later use the
     * new mode.
     */
    public void setScanState(int scanState) {
        state = scanState;
    }

    /**
     * Mode 2 entry point. Clearing the results lets the target address be seen as new and
     * connected.
     */
    public void scanLeDevice(Activity activity, String deviceAddress) {
        this.activity = activity;
        state = 2;
        firmwareAdd = deviceAddress;
        superBeans.clear();

        if (EasyBLE.getInstance().isInitialized()) {
            turnOnBlueTooth(activity);
            startPeriodicBleScan();
        }
    }

    /**
     * Does nothing unless EasyBLE is initialized and Bluetooth is on. A running scan is stopped
     * first so startScan begins a fresh one, and the result list is cleared, so each round is
     * de-duplicated on its own and posts its devices again.
     */
    private void scanDevice() {
        if (!EasyBLE.getInstance().isInitialized()) {
            return;
        }
        if (!EasyBLE.getInstance().isBluetoothOn()) {
            return;
        }
        if (EasyBLE.getInstance().isScanning()) {
            stopLeDevice();
        }
        superBeans.clear();
        EasyBLE.getInstance().startScan();
    }

    /**
     * 停止扫描
     */
    public void stopLeDevice() {
        // Also the body of stopRunnable. It only stops the current scan and leaves the pending
        // periodic restart in place.
        if (EasyBLE.getInstance().isInitialized()) {
            EasyBLE.getInstance().stopScan();
        }
    }

    /**
     * Removing before posting keeps at most one pending round, even when onResume, STATE_ON and
     * the scanLeDevice overloads all call this. The loop keeps rescheduling itself until the
     * lifecycle onPause removes startRunnable.
     */
    public void startPeriodicBleScan() {
        startSingleBleScan();
        if (startHandler != null) {
            startHandler.removeCallbacks(startRunnable);
            startHandler.postDelayed(startRunnable, SCAN_INTERVAL_MS);
        }
    }

    public void startSingleBleScan() {
        // Each single round also cancels and reposts its own stop, so the stop always falls
        // SCAN_DURATION_MS after the newest start.
        scanDevice();
        if (stopHandler != null) {
            stopHandler.removeCallbacks(stopRunnable);
            stopHandler.postDelayed(stopRunnable, SCAN_DURATION_MS);
        }
    }

    public void connDevice(Activity activity, String address) {
        this.activity = activity;

        // An empty or null address is ignored before any permission check or connection work.
        if (TextUtils.isEmpty(address)) {
            return;
        }

        // Android 12+ requires BLUETOOTH_CONNECT permission before connecting
        if (Build.VERSION.SDK_INT >= 31) {
            if (activity.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "connDevice: BLUETOOTH_CONNECT permission not granted");
                return;
            }
        }

        Log.e("TAG", "connDevice: ========address========" + address);
        // Returns the library's existing connection for this address, or null if there is none.
        Connection connection = EasyBLE.getInstance().getConnection(address);
        Log.e("TAG", "connDevice: ========connection========" + connection);
        if (connection != null) {
            // A connection that has already discovered its services is left alone. In any other
            // state the observer is registered before connect, so that the state callbacks reach
            // this object.
            if (connection.getConnectionState() != ConnectionState.SERVICE_DISCOVERED) {
                registerObserver();
                ConnectionConfiguration connectionConfiguration = getConnConfig();
                EasyBLE.getInstance().connect(address, connectionConfiguration);
            }
        } else {
            registerObserver();
            ConnectionConfiguration connectionConfiguration = getConnConfig();
            EasyBLE.getInstance().connect(address, connectionConfiguration);
        }
    }

    /**
     * Same flow as connDevice but without the empty-address check. Scanning goes on during either
     * call because the shared configuration turns off stopping the scan while connecting.
     */
    public void connDeviceNotStopScan(Activity activity, String address) {
        this.activity = activity;

        // Android 12+ requires BLUETOOTH_CONNECT permission before connecting
        if (Build.VERSION.SDK_INT >= 31) {
            if (activity.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "connDeviceNotStopScan: BLUETOOTH_CONNECT permission not granted");
                return;
            }
        }

        Log.e("TAG", "connDeviceNotStopScan: ========address========" + address);
        Connection connection = EasyBLE.getInstance().getConnection(address);
        Log.e("TAG", "connDeviceNotStopScan: ========connection========" + connection);
        if (connection != null) {
            if (connection.getConnectionState() != ConnectionState.SERVICE_DISCOVERED) {
                registerObserver();
                ConnectionConfiguration connectionConfiguration = getConnConfig();
                EasyBLE.getInstance().connect(address, connectionConfiguration);
            }
        } else {
            registerObserver();
            ConnectionConfiguration connectionConfiguration = getConnConfig();
            EasyBLE.getInstance().connect(address, connectionConfiguration);
        }
    }

    /**
     * Returns true only after service discovery; CONNECTING or CONNECTED without discovered
     * services count as false.
     */
    public boolean getConnectionState(String address) {
        Connection connection = EasyBLE.getInstance().getConnection(address);
        if (connection != null) {
            if (connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses 10-second connect and request timeouts, up to three reconnect attempts and no automatic
     * reconnect. Because one instance is shared, a change made here affects every later
     * connection.
     */
    private ConnectionConfiguration getConnConfig() {
        if (config == null) {
            config = new ConnectionConfiguration();
            config.setConnectTimeoutMillis(10000);
            config.setRequestTimeoutMillis(10000);
            config.setTryReconnectMaxTimes(3);
            config.setAutoReconnect(false);
            config.stopScanWhenConnecting(false);
        }
        return config;
    }

    /**
     * Inside this method the parameter state shadows the mode field and holds the adapter state.
     */
    @Override
    public void onBluetoothAdapterStateChanged(int state) {
        // EasyBLE may be uninitialized or already destroyed when this arrives
        try {
            if (!EasyBLE.getInstance().isInitialized()) {
                Log.w(TAG, "onBluetoothAdapterStateChanged: EasyBLE not initialized");
                return;
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "onBluetoothAdapterStateChanged: EasyBLE instance destroyed");
            return;
        }
        // Every adapter state is posted. Only OFF, which drops stale results, and ON, which
        // restarts periodic scanning, also change this helper's state.
        EventBusHelper.postEvent(EventIndex.ON_BLUETOOTH_STATE_CHANGED, state);
        if (BluetoothAdapter.STATE_OFF == state) {
            superBeans.clear();
        } else if (BluetoothAdapter.STATE_ON == state) {
            startPeriodicBleScan();
        }
    }

    @Override
    public void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
        // Each frame found by getValues is handed to the callback separately, in the order the
        // frames arrived in the payload.
        Log.e(TAG, "onCharacteristicChanged: ========hex=========" + HexUtil.encodeHexStr(value));
        if (callback != null) {
            List<byte[]> values = new ArrayList<>();
            getValues(value, values);
            for (byte[] data : values) {
                //处理数据 {@link OnCharacterCallback#onCharacterCallback}
                callback.onCharacterCallback(device, service, characteristic, data);
            }
        }
    }

    /**
     * A payload whose bytes, decoded as text, start with "@%DP" is delivered whole; any other
     * payload is split into binary frames. Example: frames F1 F2 F3 in one payload come back from
     * handleValue as [F3, F2, F1], and the reverse here gives [F1, F2, F3]. Nested calls on the
     * remainder apply the same reverse, which is why handleValue reverses them back.
     */
    private void getValues(byte[] value, List<byte[]> values) {
        /*
            以 @%DP 开头的数据整包保留，否则按帧拆分
         */
        String hexArr = new String(value);
        if (!TextUtils.isEmpty(hexArr) && hexArr.startsWith("@%DP")) {
            values.add(value);
        } else {
            handleValue(value, values);
            Collections.reverse(values);
        }
    }

    /**
     * Frame layout: byte 0 must be 0x23, byte 1 is the total frame length len including header and
     * trailer, byte len-2 must be 0x66, and byte len-1 is a checksum. A buffer under 5 bytes, or
     * one whose declared length is under 5 or longer than the bytes present, is dropped together
     * with anything after it.
     */
    private void handleValue(byte[] value, List<byte[]> values) {
        int length = value.length;
        if (length < 5) {
            return;
        }
        int head = Byte.toUnsignedInt(value[0]);
        int len = Byte.toUnsignedInt(value[1]);
        if (len < 5 || length < len) {
            return;
        }
        int type = Byte.toUnsignedInt(value[2]);
        byte[] data = new byte[len - 5];
        int et1 = Byte.toUnsignedInt(value[len - 2]);
        byte et2 = value[len - 1];
        // Any bytes after this frame are parsed recursively and appended in reverse order before
        // this frame is appended, so every frame in a multi-frame notification gets a turn.
        if (length > len) {
            byte[] nextArray = new byte[length - len];
            System.arraycopy(value, len, nextArray, 0, length - len);
            List<byte[]> nextValues = new ArrayList<>();
            getValues(nextArray, nextValues);
            Collections.reverse(nextValues);
            values.addAll(nextValues);
        }
        // A frame that fails the head, tail or checksum test is skipped, but the frames after it
        // are already collected, so one bad frame does not lose the rest.
        if (0x23 == head && 0x66 == et1) {
            // Copies exactly len bytes so the delivered frame never includes the bytes of the
            // following frames.
            byte[] kV = new byte[len];
            System.arraycopy(value, 0, kV, 0, len);
            // The checksum is computed over every byte except the last and compared with the
            // frame's final byte.
            int verify = HexUtil.sumCheck(kV, len - 1);
            if (verify == et2) {
                values.add(kV);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(Request request, byte[] data) {
        // Logs each completed write as space-separated hex.
        Utils.addLog("成功写入：" + StringUtils.toHex(data, " "));
    }

    /**
     * 设置通知的回调
     *
     * @param request 请求
     * @param isEnable    true为启用了通知
     */
    @Observe
    @Override
    public void onNotificationChanged(Request request, boolean isEnable) {
        // The loading dialog is dismissed for every notification or indication change, whether it
        // enabled or disabled.
        Utils.addLog("onNotificationChanged " + " " + request.toString() + ",  isEnable> " + isEnable);
        Log.e("TAG", "onNotificationChanged: ============" + request.toString() + ",  isEnable> " + isEnable);

        LoadingDialog.cancelDialogForLoading();
        if (request.getType() == RequestType.SET_NOTIFICATION) {
            // Enabled notifications mark the device connected in the list. That happens here
            // rather than at CONNECTED, so the list shows a device as usable only once its data
            // channel is open; in mode 2 the FIRMWARE event is sent instead.
            if (isEnable) {
                Device device = request.getDevice();
                Utils.addLog("EasyBLE 通知开启了> " + device);
                Log.e("TAG", "onNotificationChanged: =========state======" + state);
                if (state == 2) {
                    Log.e("TAG", "onNotificationChanged: =========FIRMWARE======");
                    EventBusHelper.postEvent(EventIndex.FIRMWARE, true);
                } else {
                    for (DeviceBean deviceList : superBeans) {
                        if (deviceList.getDeviceAddress().equals(device.getAddress())) {
                            deviceList.setBleConn(true);
                        }
                    }
                    EventBusHelper.postEvent(EventIndex.BLE_RESULT_LIST, superBeans);
                }
                String bleName = device.getName();
                if (bleName.contains("UCC")) {
                }
            }
        } else {
            // Any request type other than SET_NOTIFICATION is logged as an indication change only.
            if (isEnable) {
                Log.d("EasyBLE", "Indication开启了");
            } else {
                Log.d("EasyBLE", "Indication关闭了");
            }
        }
    }

    @Observe
    @RunOn(ThreadMode.MAIN)
    @Tag("onConnectionStateChanged")
    @Override
    public void onConnectionStateChanged(final Device device) {
        // EasyBLE may be uninitialized or already destroyed when this arrives
        try {
            // Guards against events that arrive after EasyBLE was destroyed, when getInstance
            // throws IllegalStateException.
            if (!EasyBLE.getInstance().isInitialized()) {
                Log.w(TAG, "onConnectionStateChanged: EasyBLE not initialized");
                return;
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "onConnectionStateChanged: EasyBLE instance destroyed");
            return;
        }
        Log.e("TAG", "onConnectionStateChanged==============" + device.getConnectionState());
        Log.e("TAG", "onConnectionStateChanged: =======device========" + device.toString() + "");
        switch (device.getConnectionState()) {
            case DISCONNECTED:
                // BLE_DISCONNECT is posted in every mode before the mode-specific handling below.
                EventBusHelper.postEvent(EventIndex.BLE_DISCONNECT, device.getAddress());
                // In modes 0 and 1 the matching entry is marked not connected and the list is
                // posted again.
                if (state != 2) {
                    LoadingDialog.cancelDialogForLoading();
                    for (DeviceBean deviceList : superBeans) {
                        if (deviceList.getDeviceAddress().equals(device.getAddress())) {
                            deviceList.setBleConn(false);
                        }
                    }
                    EventBusHelper.postEvent(EventIndex.BLE_RESULT_LIST, superBeans);

                    try {
                        EasyBLE.getInstance().isBluetoothOn();
                    } catch (IllegalStateException e) {
                        Log.w(TAG, "onConnectionStateChanged DISCONNECTED: EasyBLE destroyed");
                    }
                } else {
                    // In mode 2 the results are cleared and periodic scanning is restarted if it
                    // is idle, so the target address is treated as new and reconnected when it is
                    // seen again.
                    superBeans.clear();
                    try {
                        if (EasyBLE.getInstance().isBluetoothOn() && !EasyBLE.getInstance().isScanning())
                            startPeriodicBleScan();
                    } catch (IllegalStateException e) {
                        Log.w(TAG, "onConnectionStateChanged DISCONNECTED firmware: EasyBLE destroyed");
                    }
                }
                break;
            case CONNECTING:
                break;
            case CONNECTED:
                EventBusHelper.postEvent(EventIndex.BLE_CONN_STATE, true);
                break;
            case SERVICE_DISCOVERED:

                // Notifications are set up first, and ON_BLUETOOTH_SERVICE_DISCOVERED is posted
                // afterwards.
                setNotify(device.getAddress());

                EventBusHelper.postEvent(EventIndex.ON_BLUETOOTH_SERVICE_DISCOVERED, device.getAddress());
                break;
        }
    }

    /**
     * Walks the discovered GATT services in order and enables notifications on the first of three
     * known service and notify characteristic pairs it finds. It returns after the first match, so
     * only one pair is enabled per connection.
     */
    private void setNotify(String address) {
        Connection connection = EasyBLE.getInstance().getConnection(address);
        if (connection == null) return;
        List<BluetoothGattService> serviceList = connection.getGatt().getServices();
        itemList.clear();
        // requireNonNull throws a NullPointerException if the GATT service list is null.
        for (BluetoothGattService service : Objects.requireNonNull(serviceList)) {
            Item items0 = new Item(0, 0, 0);
            items0.isService = true;
            items0.service = service;
            itemList.add(items0);
            List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
            for (int j = 0, len2 = characteristicList.size(); j < len2; j++) {
                BluetoothGattCharacteristic characteristic = characteristicList.get(j);
                Utils.addLog("========getUuid=========" + characteristic.getUuid());
                Item item1 = new Item(j + 1, 0, 1);
                item1.service = service;
                item1.characteristic = characteristic;
                itemList.add(item1);
            }
        }
        // Each service appears in itemList once for its own entry and once for each of its
        // characteristics, so it can be checked several times. The first match returns, so the
        // repeats have no further effect.
        for (int j = 0, len2 = itemList.size(); j < len2; j++) {
            BluetoothGattService gattService = itemList.get(j).service;
            UUID serviceUUID = gattService.getUuid();
            // UUID.toString yields lowercase text and the comparison is case-sensitive, so the
            // constants have to be written in lowercase to match.
            if (serviceUUID.toString().equals(BleSppGattAttributes.BLE_SPP_Service)) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (int k = 0, l = gattCharacteristics.size(); k < l; k++) {
                    BluetoothGattCharacteristic characteristic = gattCharacteristics.get(k);
                    UUID characteristicUUID = characteristic.getUuid();

                    // Checks that the known notify characteristic supports NOTIFY. The loop only
                    // has to find that characteristic among the service's characteristics for the
                    // pair to be enabled.
                    boolean isEnabled = connection.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic),
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY);

                    if (characteristicUUID.toString().equals(BleSppGattAttributes.BLE_SPP_Notify_Characteristic)
                            && isEnabled) {
                        setNotification(address, 0);
                        return;
                    }
                }
            } else if (gattService.getUuid().toString().equals(BleSppGattAttributes.BLE_SPP_Service_1)) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (int k = 0; k < gattCharacteristics.size(); k++) {
                    BluetoothGattCharacteristic characteristic = gattCharacteristics.get(k);
                    UUID characteristicUUID = characteristic.getUuid();

                    boolean isEnabled = connection.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_1),
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic_1),
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY);

                    if (characteristicUUID.toString().equals(BleSppGattAttributes.BLE_SPP_Notify_Characteristic_1)
                            && isEnabled) {
                        setNotification(address, 1);
                        return;
                    }
                }
            } else if (gattService.getUuid().toString().equals(BleSppGattAttributes.ECC_READ_SERVICE)) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (int k = 0; k < gattCharacteristics.size(); k++) {
                    BluetoothGattCharacteristic characteristic = gattCharacteristics.get(k);
                    UUID characteristicUUID = characteristic.getUuid();

                    boolean isEnabled = connection.hasProperty(UUID.fromString(BleSppGattAttributes.ECC_READ_SERVICE),
                            UUID.fromString(BleSppGattAttributes.ECC_READ_CHARACTERISTIC),
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY);

                    if (characteristicUUID.toString().equals(BleSppGattAttributes.ECC_READ_CHARACTERISTIC)
                            && isEnabled) {
                        setNotification(address, 2);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Type 0, 1 or 2 selects which service and characteristic pair to use. If notifications are
     * already on, nothing is sent; otherwise an MTU request for 200 is executed before the
     * enable-notification request.
     */
    private void setNotification(String address, int type) {
        Connection connection = EasyBLE.getInstance().getConnection(address);
        if (connection == null) return;
        if (type == 0) {
            boolean isEnabled = connection.isNotificationOrIndicationEnabled(
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic));
            Log.e("TAG", "setNotification: >>>>>>>>>>>>>>>>>>>" + isEnabled);
            if (!isEnabled) {
                RequestBuilder<NotificationChangeCallback> builder = new RequestBuilderFactory().
                        getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                                UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic), true);
                new RequestBuilderFactory().getChangeMtuBuilder(200).build().execute(connection);
                Log.e("TAG", "setNotification: ========getMtu===222===" + connection.getMtu());
                builder.build().execute(connection);
            }
        } else if (type == 1) {
            boolean isEnabled = connection.isNotificationOrIndicationEnabled(
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_1),
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic_1));
            Log.e("TAG", "setNotification: >>>>>>>>>>>>>>>>>>>" + isEnabled);
            if (!isEnabled) {
                RequestBuilder<NotificationChangeCallback> builder = new RequestBuilderFactory().
                        getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_1),
                                UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic_1), true);
                new RequestBuilderFactory().getChangeMtuBuilder(200).build().execute(connection);
                Log.e("TAG", "setNotification: ========getMtu===222===" + connection.getMtu());
                builder.build().execute(connection);
            }
        } else if (type == 2) {
            boolean isEnabled = connection.isNotificationOrIndicationEnabled(
                    UUID.fromString(BleSppGattAttributes.ECC_READ_SERVICE),
                    UUID.fromString(BleSppGattAttributes.ECC_READ_CHARACTERISTIC));
            Log.e("TAG", "setNotification: >>>>>>>>>>>>>>>>>>>" + isEnabled);
            if (!isEnabled) {
                RequestBuilder<NotificationChangeCallback> builder = new RequestBuilderFactory().
                        getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.ECC_READ_SERVICE),
                                UUID.fromString(BleSppGattAttributes.ECC_READ_CHARACTERISTIC), true);
                new RequestBuilderFactory().getChangeMtuBuilder(200).build().execute(connection);
                Log.e("TAG", "setNotification: ========getMtu===222===" + connection.getMtu());
                builder.build().execute(connection);
            }
        }

    }

    /**
     * Flips the notification state of the given characteristic under BLE_SPP_Service: enabled
     * becomes disabled and disabled becomes enabled. It acts only after service discovery, and an
     * unparsable uuid throws IllegalArgumentException from UUID.fromString.
     */
    public void setNotifyData(String address, String uuid) {
        Log.e("TAG", "setNotifyData: ======uuid=====" + uuid);
        Connection connection = EasyBLE.getInstance().getConnection(address);
        if (connection == null) return;
        if (connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
            boolean isEnabled = connection.isNotificationOrIndicationEnabled(
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Service), UUID.fromString(uuid));
            Log.e("TAG", "setNotifyData: ======isEnabled=====" + isEnabled);
            RequestBuilder<NotificationChangeCallback> builder = new RequestBuilderFactory().
                    getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                            UUID.fromString(uuid), !isEnabled);
            builder.build().execute(connection);
        }
    }

    /**
     * Synchronized so that writes from different threads build and queue their requests one at a
     * time. The first service present among BLE_SPP_Service, BLE_SPP_Service_2 and
     * ECC_WRITE_SERVICE is used; if none is present, nothing is written.
     */
    public synchronized void sendData(String address, byte[] data) {
        Connection connection = EasyBLE.getInstance().getConnection(address);
        BluetoothGattService service = null;
        if (connection != null && connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
            service = connection.getService(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service));
            if (service != null) {
                WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(
                        UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                        UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic), data);

                // Write-without-response is used when the characteristic supports it; otherwise
                // the default acknowledged write type is used.
                int writeType = connection.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                        UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic),
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                // Packets are MTU minus the 3-byte ATT header: at MTU 200 a 500-byte message goes
                // as 197, 197 and 106 bytes, sent 5 ms apart with 10 ms between requests, and the
                // write result is not awaited.
                WriteOptions writeOptions = new WriteOptions.Builder().setPackageSize(connection.getMtu() - 3).setPackageWriteDelayMillis(5).setRequestWriteDelayMillis(10).setWaitWriteResult(false).setWriteType(writeType).build();
                builder.setWriteOptions(writeOptions);
                builder.build().execute(connection);

            } else {

                if (connection.getService(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_2)) != null) {

                    WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_2),
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic_1), data);

                    int writeType = connection.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service_2),
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic_1),
                            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                    WriteOptions writeOptions = new WriteOptions.Builder().setPackageSize(connection.getMtu() - 3).setPackageWriteDelayMillis(5).setRequestWriteDelayMillis(10).setWaitWriteResult(false).setWriteType(writeType).build();
                    builder.setWriteOptions(writeOptions);
                    builder.build().execute(connection);

                } else if (connection.getService(UUID.fromString(BleSppGattAttributes.ECC_WRITE_SERVICE)) != null) {

                    WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(
                            UUID.fromString(BleSppGattAttributes.ECC_WRITE_SERVICE),
                            UUID.fromString(BleSppGattAttributes.ECC_WRITE_CHARACTERISTIC), data);

                    int writeType = connection.hasProperty(UUID.fromString(BleSppGattAttributes.ECC_WRITE_SERVICE),
                            UUID.fromString(BleSppGattAttributes.ECC_WRITE_CHARACTERISTIC),
                            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                    WriteOptions writeOptions = new WriteOptions.Builder().setPackageSize(connection.getMtu() - 3).setPackageWriteDelayMillis(5).setRequestWriteDelayMillis(10).setWaitWriteResult(false).setWriteType(writeType).build();
                    builder.setWriteOptions(writeOptions);
                    builder.build().execute(connection);

                }

            }
        } else {
            // A disconnected or undiscovered connection drops the data and shows a toast on the UI
            // thread instead.
            ThreadUtil.runOnUIThread(() -> ToastUtil.showShortToast(application, application.getString(R.string.蓝牙连接已断开)));
        }
    }

    /**
     * 蓝牙是否打开
     */
    public boolean isBluetoothOn() {
        return EasyBLE.getInstance().isBluetoothOn();
    }

    public void disConnectBleState() {
        // Disconnects every connection the library holds, whatever scan mode is active.
        EasyBLE.getInstance().disconnectAllConnections();
    }

    public void disconnectConnection(String connId) {
        EasyBLE.getInstance().disconnectConnection(connId);
    }

    public void onPause() {
        // Distinct from the lifecycle onPause. After this call, scan results no longer reach
        // scanListener, although scans keep starting.
        EasyBLE.getInstance().removeScanListener(scanListener);
    }

    private void disConn(Device device) {
        EasyBLE.getInstance().disconnectConnection(device);
    }

    private void releaseConn(Device device) {
        EasyBLE.getInstance().releaseConnection(device);
    }

    public void setCallback(OnCharacterCallback callback) {
        // Holds a single callback; setting a new one replaces the previous receiver.
        this.callback = callback;
    }

    public void clearCallback(OnCharacterCallback callback) {
        // Clears only when the same instance is passed, so an old owner clearing late cannot
        // remove a callback that a newer owner has set.
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * registerObserver
     */
    public void registerObserver() {
        // Skips registration when this helper is already registered, so repeated connect calls do
        // not register it more than once.
        if (EasyBLE.getInstance().isObserverRegistered(this)) return;
        EasyBLE.getInstance().registerObserver(this);
    }

    /**
     * unregisterObserver
     */
    private void unregisterObserver() {
        EasyBLE.getInstance().unregisterObserver(this);
    }

    /**
     * turnOnBlueTooth
     */
    @SuppressLint("MissingPermission")
    public void turnOnBlueTooth(Activity activity) {
        // Shows the system enable-Bluetooth dialog without waiting for the answer. Scanning starts
        // regardless, and the result reaches the activity's onActivityResult with
        // REQUEST_ENABLE_BT.
        try {
            if (!EasyBLE.getInstance().isInitialized()) {
                Log.w(TAG, "turnOnBlueTooth: EasyBLE not initialized");
                return;
            }
            if (!EasyBLE.getInstance().isBluetoothOn()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "turnOnBlueTooth: EasyBLE instance destroyed");
        }
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Log.d("AppLifecycleHandler", "Application moved to foreground");

        // Start periodic scanning with handler
        try {
            // Called when the whole process comes to the foreground, which restarts the scan loop
            // in whatever mode is currently set.
            if (EasyBLE.getInstance().isInitialized()) {
                startPeriodicBleScan();
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "onResume: EasyBLE instance destroyed");
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Log.d("AppLifecycleHandler", "Application moved to background");

        // Cancel periodic scanning when app goes to background
        if (startHandler != null) {
            startHandler.removeCallbacks(startRunnable);
        }

        try {
            if (EasyBLE.getInstance().isInitialized()) {
                stopLeDevice();
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "onPause: EasyBLE instance destroyed");
        }
    }

    public static void initAppLifecycle() {
        // Removing before adding keeps the singleton from being observed twice. A newly added
        // observer receives lifecycle events up to the current state, so calling this while the
        // app is in the foreground starts scanning at once.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(BleHelper.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(BleHelper.getInstance());
    }
}
