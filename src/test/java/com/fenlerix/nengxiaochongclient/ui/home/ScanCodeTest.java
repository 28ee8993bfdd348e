package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.utils.QrCodeUtil;
import com.king.camera.scan.CameraScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** D4: a code scanned from the home tab's scan button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ScanCodeTest extends HomeTestBase {
    private int neighbourStation;
    private int neighbourDevice;

    private void neighbourHasAStationWithADevice() {
        neighbourStation = asNeighbour(() -> createStation("邻居家"));
        neighbourDevice = asNeighbour(() -> bindDevice(neighbourStation, "wsAc7", "WS2000007"));
    }

    /** Taps the scan button and hands back what the scanner read. */
    private void scan(MainActivity main, String content) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.ivScan).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.fenlerix.nengxiaochongclient.ui.zxingLite.WeChatQRCodeActivity", scanner.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, content));
    }

    @Test
    public void acceptsASharedStation() {
        neighbourHasAStationWithADevice();
        String code = shareCode("station", neighbourStation, neighbour);
        MainActivity main = openMain();
        cards(main, 0);

        scan(main, "shareStation:${" + neighbourStation + "}:${" + code + "}");

        TestWait.until(() -> "邻居家".equals(text(main, R.id.tv_me_station)));
        cards(main, 1);
        assertTrue(store.stations.get(neighbourStation).users.contains(me.id));
        assertEquals(Integer.valueOf(neighbourStation), me.defStation);
    }

    @Test
    public void acceptsASharedDevice() {
        neighbourHasAStationWithADevice();
        String code = shareCode("device", neighbourDevice, neighbour);
        createStation("家");
        MainActivity main = openMain();
        TestWait.until(() -> "家".equals(text(main, R.id.tv_me_station)));

        scan(main, "shareDevice:${" + neighbourDevice + "}:${" + code + "}");

        TestWait.until(() -> "我接受的共享设备".equals(text(main, R.id.tv_me_station)));
        cards(main, 1);
        assertTrue(store.devices.get(neighbourDevice).users.contains(me.id));
        assertEquals("-1", MMKVBase.getInstance().getString("stationId"));
    }

    @Test
    public void bindsADeviceByItsCodeToTheCurrentStation() {
        int home = createStation("家");
        MainActivity main = openMain();
        TestWait.until(() -> "家".equals(text(main, R.id.tv_me_station)));

        scan(main, QrCodeUtil.BIND_DEVICE_MINI_CODE + "productKey=wsAc7&deviceName=WS2000009");

        cards(main, 1);
        TestWait.until(() -> dialogWith(R.id.tvCancel) != null);
        View bound = dialogWith(R.id.tvCancel).getWindow().getDecorView();
        assertEquals("已绑定wsAc7", text(bound, R.id.tvTitle));
        assertEquals("不是我的桩", text(bound, R.id.tvCancel));
        assertTrue(store.devices.values().stream().anyMatch(d -> d.name.equals("WS2000009") && d.stationID == home));
    }

    @Test
    public void refusesACodeItCannotRead() {
        MainActivity main = openMain();
        scan(main, "https://example.com/not-a-charger");
        assertTrue(ShadowToast.showedToast("This QR code could not be read"));
    }
}
