/*
 * Checks that the camera information screen shows the camera's serial number and its software and
 * hardware versions. It reaches that screen by two routes: from the main screen through a tapped
 * card and the settings row, and from the live view opened through the more menu. Both routes end
 * in assertVersions, which compares three text fields with the uid and two fixed version strings.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J9: the camera's information page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoCameraActivityTest extends VideoTestBase {

    @Test
    public void showsTheCamerasSerialAndVersionsOpenedFromAnEventNotification() {
        main = openMain();
        tapCard();
        VideoCameraActivity info = openSetting(R.id.clCamera, VideoCameraActivity.class);
        // Only the first route checks the device name field; the second route checks the versions
        // alone.
        assertEquals("WS2000101", text(info, R.id.tvDeviceNameText));
        assertVersions(info);
    }

    @Test
    public void showsTheCamerasSerialAndVersionsOpenedFromTheMoreMenu() {
        openCameraCard();
        VideoSettingActivity settings = openSettings(openVideoFromMore());
        settings.findViewById(R.id.clCamera).performClick();
        assertVersions(open(VideoCameraActivity.class, next(settings, VideoCameraActivity.class)));
    }

    /** The serial and versions the server holds for the camera. */
    private void assertVersions(VideoCameraActivity info) {
        assertEquals(uid, text(info, R.id.tvSerialNumberText));
        assertEquals("1.0.0", text(info, R.id.tvSoftVersionText));
        assertEquals("1.0", text(info, R.id.tvHardVersionText));
    }
}
