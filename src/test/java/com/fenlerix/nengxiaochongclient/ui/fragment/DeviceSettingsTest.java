/*
 * Exercises the settings, device information and firmware upgrade screens opened from the device
 * tab's more menu. The firmware tests first call release, which puts the IMAGE text in the backend
 * stub's file store and adds a release entry that points at it. They then drive the upgrade screen
 * until it reports success. The BLE tests start from acCharger, which binds a simulated charger
 * and records the device id for later Store checks. The 4G test binds without a charger, so its
 * screens go through the server.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.DeviceInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.SoftWareInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import simcharger.SimCharger;

/**
 * E15 device settings and E23 device information, reached through the "more" menu (over BLE);
 * L1 and L2: firmware upgrades over BLE and over 4G.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceSettingsTest extends DeviceTestBase {
    /** A firmware image: Intel HEX records, one a line. */
    private static final String IMAGE = ":1000000000070E151C232A31383F464D545B6269A8\n:1000100070777E858C939AA1A8AFB6BDC4CBD2D998\n"
            + ":10002000E0E7EEF5FC030A11181F262D343B424988\n:1000300050575E656C737A81888F969DA4ABB2B978\n:00000001FF\n";
    private SimCharger charger;
    private int id;

    /** The server holds the image as a file and a release of it for the product wsAc7; returns its URL. */
    private String release(int kind, int version, boolean force, String file) {
        // The URL is built from the same "/files/com/" path under which the bytes are stored
        // below.
        String url = server.baseUrl() + "/files/com/" + file;
        synchronized (store) {
            // US-ASCII gives one byte per character, so the byte count equals IMAGE.length(),
            // which is given as the size below.
            store.files.put("/files/com/" + file, IMAGE.getBytes(StandardCharsets.US_ASCII));
            // The release lists a single firmware of the same kind and version, and the upgrade
            // screen later counts exactly one package from it.
            store.firmwares.add(Map.of("product", 101, "kind", kind, "version", version, "force", force, "firmwares",
                    List.of(Map.of("url", url, "kind", kind, "version", version, "size", IMAGE.length(), "crc32", "0"))));
        }
        return url;
    }

    /** An AC charger bound and in range. */
    private void acCharger() {
        charger = chargerBound("wsAc7", "WS2000001", 1);
        // Only one device has been bound at this point, so the first value in store.devices
        // belongs to this charger.
        id = store.devices.values().iterator().next().id;
    }

    @Test
    public void stopsForGoodWhenACarIsFull() {
        acCharger();
        DeviceSettingActivity settings = fromMoreMenu(1, charger, R.id.sovDeviceConfig, DeviceSettingActivity.class);
        // Before any change the screen shows the first standby strategy label.
        assertEquals("自动续充", text(settings, R.id.tvStandbyStrategyValue));

        settings.findViewById(R.id.clStandbyStrategy).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelView)).setCurrentItem(1);
        // Confirming wheel position 1 picks the second entry, and afterwards plug 1 of the charger
        // must hold standby strategy 1.
        picker.findViewById(R.id.confirm_button).performClick();
        // Idling lets the BLE write reach the simulated charger and lets the screen refresh before
        // either one is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, charger.plug(1).standbyStrategy);
        assertEquals("终止充电", text(settings, R.id.tvStandbyStrategyValue));
    }

    @Test
    public void showsTheDeviceAndRenamesIt() {
        acCharger();
        DeviceInfoActivity info = fromMoreMenu(1, charger, R.id.llDeviceInfo, DeviceInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The RSRP row shows the simulated charger's own rsrp field as text.
        assertEquals(String.valueOf(charger.rsrp), text(info.findViewById(R.id.sovRSRP), R.id.tvRightText));
        TestWait.until(() -> "WS2000001".equals(text(info.findViewById(R.id.sovDeviceName), R.id.tvRightText)));
        // chargerBound derives the MAC from the last two characters of the device name, so
        // WS2000001 becomes AA:BB:CC:00:00:01.
        assertEquals("AA:BB:CC:00:00:01", text(info.findViewById(R.id.sovBle), R.id.tvRightText));

        info.findViewById(R.id.sovDeviceAlias).performClick();
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.input_edit)).setText("车库充电桩");
        rename.findViewById(R.id.confirm_button).performClick();
        // The new alias is awaited in the row first and then checked in the Store, which shows it
        // was saved on the server.
        TestWait.until(() -> "车库充电桩".equals(text(info.findViewById(R.id.sovDeviceAlias), R.id.tvRightText)));
        synchronized (store) {
            assertEquals("车库充电桩", store.devices.get(id).alias);
        }
    }

    @Test
    public void upgradesTheChargerOverBleWhenTheServerForcesIt() {
        acCharger();
        release(1, 400, true, "MCU_V002_MCU.txt"); // the charger runs MCU version 1 (361 as the app counts)
        MainActivity main = openMain();
        openCard(main, 1, 0);
        TestWait.settled(); // the 4G upgrade check, before which the charger's version is not checked
        report(charger);
        // The dialog only appears once the report has arrived, so the wait checks that a dialog
        // exists before reading its title.
        TestWait.until(() -> dialog() != null && "需要强制升级".equals(text(dialog().getWindow().getDecorView(), R.id.title_text)));
        confirm(null);
        // Accepting the dialog starts the upgrade screen, which is opened here from the intent the
        // main activity recorded.
        SoftWareInfoActivity upgrade = open(SoftWareInfoActivity.class, shadowOf(main).getNextStartedActivity());
        TestWait.settled();

        upgrade.findViewById(R.id.btnUpdate).performClick();
        // The first tap looks for packages, and the button's label then counts the single firmware
        // in the release.
        TestWait.until(() -> "有可升级包(1)".equals(text(upgrade, R.id.btnUpdate)));
        // The second tap on the same button starts the upgrade over BLE.
        upgrade.findViewById(R.id.btnUpdate).performClick();
        TestWait.until(() -> "升级成功".equals(text(dialog().getWindow().getDecorView(), R.id.title_text)));
        // The expected firmware is IMAGE with its line breaks removed, so the records are compared
        // as one joined string.
        assertEquals(IMAGE.replace("\n", ""), charger.firmware.get("MCU"));
    }

    @Test
    public void asksTheServerToUpgradeOver4g() {
        id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        String url = release(2, 2, false, "WS_V002_MCU.txt"); // the device runs version 1
        // With a null charger, fromMoreMenu waits for the server to report the device online
        // instead of waiting for a BLE report.
        DeviceInfoActivity info = fromMoreMenu(1, null, R.id.llDeviceInfo, DeviceInfoActivity.class);
        info.findViewById(R.id.sovSoftwareVersion).performClick();
        SoftWareInfoActivity upgrade = open(SoftWareInfoActivity.class, shadowOf(info).getNextStartedActivity());
        // The upgrade button is offered because the stub holds a release of version 2.
        TestWait.until(() -> "立即升级".equals(text(upgrade, R.id.tv4GUpdate)));

        synchronized (store) {
            // Clearing the releases after the screen has loaded makes the server's answer differ
            // from what the screen showed.
            store.firmwares.clear(); // withdrawn meanwhile: the server refuses the upgrade
        }
        upgrade.findViewById(R.id.tv4GUpdate).performClick();
        TestWait.settled();
        // A refused request leaves the label unchanged.
        assertEquals("立即升级", text(upgrade, R.id.tv4GUpdate));
        // The same file name gives the same URL, so url from the first release still names the
        // file that the device is sent.
        release(2, 2, false, "WS_V002_MCU.txt");
        upgrade.findViewById(R.id.tv4GUpdate).performClick();
        TestWait.until(() -> "已下发升级指令".equals(text(upgrade, R.id.tv4GUpdate)));
        synchronized (store) {
            // The first OTA request stored for the device must carry that URL.
            assertEquals(url, store.devices.get(id).otaRequests.get(0).get("url"));
        }
    }
}
