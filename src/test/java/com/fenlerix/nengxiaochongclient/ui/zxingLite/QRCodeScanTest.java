/*
 * Runs both scanner activities under Robolectric against the stub camera. The setup draws a QR
 * code of CODE into a white picture and stores it in the static ProcessCameraProvider.scene, which
 * the stub hands to a bound analyzer as one frame. Each read must end with the activity finishing
 * with RESULT_OK and the same text parsed back from its result intent. The scene is shared by
 * every test, so it is set before each activity is built and cleared after each test. A third test
 * denies the camera and expects a cancelled result and a toast.
 */
package com.fenlerix.nengxiaochongclient.ui.zxingLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.fenlerix.nengxiaochongclient.TestWait;
import com.king.camera.scan.CameraScan;
import com.king.zxing.util.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** D3: the scanner reads the code in the middle of what the camera sees and hands its text back. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {
    /**
     * The parsed result is compared with this whole string, so the scanner must hand back every
     * character unchanged.
     */
    private static final String CODE = "shareStation:${12}:${AB34CD}";

    @Before
    public void cameraSeesACode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bitmap code = CodeUtils.createQRCode(CODE, 200);
        int[] pixels = new int[200 * 200];
        code.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        Bitmap scene = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        // The code is drawn at offset 100,100, so it covers pixels 100 to 299 on both axes:
        // centred in the 400x400 scene with a 100-pixel white margin.
        scene.setPixels(pixels, 0, 200, 100, 100, 200, 200);
        ProcessCameraProvider.scene = scene;
    }

    @After
    public void cameraSeesNothing() {
        ProcessCameraProvider.scene = null;
    }

    private void readsTheCode(Class<? extends Activity> scanner) {
        Activity activity = Robolectric.buildActivity(scanner, new Intent(RuntimeEnvironment.getApplication(), scanner)).setup().get();
        // Decoding may finish after setup() returns, so the test waits until the activity is
        // finishing before it reads the result.
        TestWait.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(CODE, CameraScan.parseScanResult(shadowOf(activity).getResultIntent()));
    }

    @Test
    public void homeScannerReadsTheCode() {
        readsTheCode(WeChatQRCodeActivity.class);
    }

    @Test
    public void oldScannerReadsTheCode() {
        readsTheCode(QRCodeScanActivity.class);
    }

    @Test
    public void homeScannerWithoutCameraPermissionGivesUp() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        WeChatQRCodeActivity activity = Robolectric.buildActivity(WeChatQRCodeActivity.class).setup().get();
        // The request code is read back from what the activity asked for, and the denial is then
        // passed to its callback directly.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        TestWait.until(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.showedToast("Scanning needs the camera permission"));
    }
}
