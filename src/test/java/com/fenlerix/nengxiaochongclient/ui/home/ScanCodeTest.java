/*
 * Drives MainActivity's scan button and feeds scanner results back into it. It covers codes that
 * share a station, share a device, bind a new device, or can't be read. tapScan grants the camera
 * permission, taps, and returns the scanner intent that was started for a result; scan then hands
 * back the read text under CameraScan.SCAN_RESULT. The neighbour makes the shared items through
 * asNeighbour, and each test checks the home tab's station label and the store afterwards.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.zxingLite.WeChatQRCodeActivity;
import com.fenlerix.nengxiaochongclient.utils.QrCodeUtil;
import com.king.camera.scan.CameraScan;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** D4: a code scanned from the home tab's scan button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ScanCodeTest extends HomeTestBase {
    /**
     * Ids set by neighbourHasAStationWithADevice, used to build share codes and check the store.
     */
    private int neighbourStation;
    private int neighbourDevice;

    private void neighbourHasAStationWithADevice() {
        neighbourStation = asNeighbour(() -> createStation("邻居家"));
        // The device is bound by the neighbour to the neighbour's own station.
        neighbourDevice = asNeighbour(() -> bindDevice(neighbourStation, "wsAc7", "WS2000007"));
    }

    /** Taps the scan button; the scanner it starts. */
    private Intent tapScan(MainActivity main) {
        // Granted before the tap, so the tap goes straight to starting the scanner rather than
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.ivScan).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.fenlerix.nengxiaochongclient.ui.zxingLite.WeChatQRCodeActivity", scanner.intent.getComponent().getClassName());
        return scanner.intent;
    }

    /** Taps the scan button and hands back what the scanner read. */
    private void scan(MainActivity main, String content) {
        // Robolectric doesn't deliver activity results by itself; receiveResult hands main the
        // scanner's answer as if it had returned OK.
        shadowOf(main).receiveResult(tapScan(main), Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, content));
    }

    @Test
    public void acceptsASharedStation() {
        neighbourHasAStationWithADevice();
        String code = shareCode("station", neighbourStation, neighbour);
        MainActivity main = openMain();
        // Zero before the scan, then 1 once the neighbour's station, with its one device, has
        // become current.
        cards(main, 0);

        // The text keeps the literal ${ and } around each part; for station 5 and code ab it reads
        // shareStation:${5}:${ab}.
        scan(main, "shareStation:${" + neighbourStation + "}:${" + code + "}");

        TestWait.until(() -> "邻居家".equals(text(main, R.id.tv_me_station)));
        cards(main, 1);
        assertTrue(store.stations.get(neighbourStation).users.contains(me.id));
        // Accepting a shared station also makes it the user's default.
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
        // After a shared device the label shows the shared-devices group, and "-1" is saved as the
        // current station id in place of a real station.
        assertEquals("-1", MMKVBase.getInstance().getString("stationId"));
    }

    /** D3: the code is read from a picture picked in the scanner's gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bindsADeviceByItsCodeToTheCurrentStation() throws Exception {
        // Native graphics mode gives real bitmap encoding and decoding, which is needed to write
        // the PNG and read the code back out of it.
        int home = createStation("家");
        MainActivity main = openMain();
        TestWait.until(() -> "家".equals(text(main, R.id.tv_me_station)));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300-pixel QR code holding the bind prefix, then product key wsAc7 and device name
            // WS2000009, saved in the cache folder as the picture the gallery returns.
            CodeUtils.createQRCode(QrCodeUtil.BIND_DEVICE_MINI_CODE + "productKey=wsAc7&deviceName=WS2000009", 300)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent scanner = tapScan(main);
        WeChatQRCodeActivity scanning = open(WeChatQRCodeActivity.class, scanner);
        scanning.findViewById(R.id.ivPhoto).performClick();
        Intent gallery = shadowOf(scanning).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery answers with a file URI to that picture; the scanner decodes it and
        // finishes.
        shadowOf(scanning).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestWait.until(scanning::isFinishing);
        // The scanner's own result code and intent are passed on to main, which handles them as it
        // would a camera scan.
        shadowOf(main).receiveResult(scanner, shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());

        cards(main, 1);
        TestWait.until(() -> dialogWith(R.id.tvCancel) != null);
        View bound = dialogWith(R.id.tvCancel).getWindow().getDecorView();
        // The dialog title names the product key, and its cancel button reads as disowning the
        // charger.
        assertEquals("已绑定wsAc7", text(bound, R.id.tvTitle));
        assertEquals("不是我的桩", text(bound, R.id.tvCancel));
        // The new device lands on the current station, home.
        assertTrue(store.devices.values().stream().anyMatch(d -> d.name.equals("WS2000009") && d.stationID == home));
    }

    @Test
    public void refusesACodeItCannotRead() {
        MainActivity main = openMain();
        scan(main, "https://example.com/not-a-charger");
        // Text that matches no known code only brings a toast.
        assertTrue(ShadowToast.showedToast("This QR code could not be read"));
    }
}
