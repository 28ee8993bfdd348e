/*
 * Clicks each row of the settings screen opened from the live view and checks which screen each
 * click starts. The traffic and cloud rows must also pass the camera's uid. Rows are clicked one
 * after another on the same screen, and each started screen is checked right after its click. The
 * notification box is checked last, because it starts a system settings screen rather than an app
 * screen.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J2: the camera settings hub, opened from the live view's top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoSettingActivityTest extends VideoTestBase {

    @Test
    public void eachRowOpensItsScreenForTheCamera() {
        openCameraCard();
        VideoActivity video = openVideo();
        VideoSettingActivity settings = openSettings(video);

        settings.findViewById(R.id.clTraffic).performClick();
        assertEquals(uid, next(settings, VideoTrafficActivity.class).getStringExtra("uid"));
        settings.findViewById(R.id.clCloud).performClick();
        assertEquals(uid, next(settings, VideoCloudDetailActivity.class).getStringExtra("uid"));
        settings.findViewById(R.id.clRecord).performClick();
        // The record, camera and rectangle screens are only checked to have started; no extras are
        // asserted for them.
        next(settings, VideoRecordActivity.class);
        settings.findViewById(R.id.clCamera).performClick();
        next(settings, VideoCameraActivity.class);
        settings.findViewById(R.id.clRectangle).performClick();
        next(settings, VideoRectActivity.class);

        // the motion-alert box leads to the camera channel's system settings
        settings.findViewById(R.id.cbNotify).performClick();
        // The system settings intent is read directly from the activity's shadow rather than
        // through next.
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, system.getAction());
        // The channel id must be cameraChannelId; renaming that channel in the app breaks this
        // check.
        assertEquals("cameraChannelId", system.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }
}
