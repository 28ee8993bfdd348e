package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.bean.WSServerData;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.TimeZone;

import cn.wandersnail.ble.EasyBLE;
import simcharger.SimCharger;

/**
 * The main screen of a logged-in user with Bluetooth on and permissions granted; chargers the test
 * puts in range are simulated (simcharger), and the host opens their service to GATT clients.
 */
public abstract class DeviceTestBase extends HomeTestBase {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void bluetoothOn() throws ReflectiveOperationException {
        // the phone is in China, as the chargers are (they keep Beijing time)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // BLE helpers are process singletons bound to the first Application; each test has its own
        for (Class<?> type : new Class<?>[]{BleHelper.class, EasyBLE.class}) {
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() == type && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // the MQTT broker of the region picked at login
        MMKVBase.getInstance().put("mqttBroker", store.mqttHost);
        MMKVBase.getInstance().put("mqttUsername", store.mqttUsername);
        MMKVBase.getInstance().put("mqttPassword", store.mqttPassword);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void chargersOff() {
        SimCharger.clear();
        TimeZone.setDefault(zone);
    }

    /** A charger in range; a GATT client that connects to it finds its service. */
    protected static SimCharger chargerInRange(String mac, String productKey, String deviceName, int plugs) {
        SimCharger charger = SimCharger.add(mac, productKey, deviceName, plugs);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(mac))
                .setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(charger.gattService()));
        return charger;
    }

    /** A device of the product bound to a new station of mine, its charger in range (AC/DC by name). */
    protected SimCharger chargerBound(String productKey, String deviceName, int plugs) {
        bindDevice(createStation("家"), productKey, deviceName);
        return chargerInRange("AA:BB:CC:00:00:" + deviceName.substring(deviceName.length() - 2), productKey, deviceName, plugs);
    }

    /** Taps the home card and returns the device tab it opens. */
    protected static RechargeFragment openCard(MainActivity main, int cards, int index) {
        cards(main, cards).getChildAt(index).performClick();
        return (RechargeFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /**
     * Opens the first card's tab (with its first data: the charger's report, or the server's over
     * MQTT), its "more" menu and the menu's row; returns the screen the row opens.
     */
    protected <T extends Activity> T fromMoreMenu(int cards, SimCharger charger, int rowId, Class<T> type) {
        MainActivity main = openMain();
        View tab = openCard(main, cards, 0).getView();
        if (charger != null) report(charger);
        else TestWait.until(() -> WSServerData.getInstance().isOnline());
        tab.findViewById(R.id.ivMore).performClick();
        DeviceDetailActivity more = open(DeviceDetailActivity.class, shadowOf(main).getNextStartedActivity());
        more.findViewById(rowId).performClick();
        return open(type, shadowOf(more).getNextStartedActivity());
    }

    /** A tap on a settings row's switch: pressed while the click runs, released right after. */
    protected static void tapSwitch(View row) {
        View toggle = row.findViewById(R.id.cbToggle);
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    /** In the open strategy sheet: picks the strategy and value tags at the positions, then starts. */
    protected static void chooseStrategy(int strategy, int value) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.rvStrategyType)).getChildAt(strategy).performClick();
        ((ViewGroup) sheet.findViewById(R.id.rvTypeValue)).getChildAt(value).performClick();
        sheet.findViewById(R.id.btnChargingByStrategy).performClick();
    }

    /**
     * The charger reports the real-time data of its plugs now, as it does every second (the test
     * does not let time pass: the device tab's working animation never ends).
     */
    protected static void report(SimCharger charger) {
        for (SimCharger.Plug p : charger.plugs) charger.publish(p);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
