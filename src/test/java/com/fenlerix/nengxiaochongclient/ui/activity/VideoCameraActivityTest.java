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
    public void showsTheDevicesNameAndADashForAnUnknownSerial() {
        openCameraCard();
        VideoCameraActivity info = openSetting(R.id.clCamera, VideoCameraActivity.class);
        assertEquals("WS2000101", text(info, R.id.tvDeviceNameText));
        assertEquals("--", text(info, R.id.tvSerialNumberText));
    }
}
