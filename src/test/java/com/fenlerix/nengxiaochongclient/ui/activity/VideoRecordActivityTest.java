/*
 * Checks the clip length screen against the camera in Client.camera. With the camera online, the
 * screen reads the current length and writes a new one when tapped. With the camera offline, it
 * does neither, and the label stays empty.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.Client;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J7: the length of the camera's cloud clips, asked of the camera while the live view is connected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoRecordActivityTest extends VideoTestBase {

    @Test
    public void showsTheCamerasClipLengthAndSetsAnother() {
        openCameraCard();
        VideoRecordActivity record = openSetting(R.id.clRecord, VideoRecordActivity.class);
        TestWait.until(() -> "10s".equals(text(record, R.id.tvDuration)));

        // The second choice sets 15 seconds. The value is checked both on screen and on the
        // camera's playbackDuration.
        record.findViewById(R.id.ivGroup2).performClick();
        TestWait.until(() -> "15s".equals(text(record, R.id.tvDuration)));
        assertEquals(15, Client.camera.playbackDuration);
    }

    @Test
    public void withTheCameraNotConnectedNothingIsAskedOrSet() {
        Client.camera.online = false;
        openCameraCard();
        VideoRecordActivity record = openSetting(R.id.clRecord, VideoRecordActivity.class);
        record.findViewById(R.id.ivGroup2).performClick();
        // There is no change to wait for, so pending work is let finish first. The test then
        // checks that the label stayed empty and the camera kept 10.
        TestWait.settled();
        assertEquals("", text(record, R.id.tvDuration));
        assertEquals(10, Client.camera.playbackDuration);
    }
}
