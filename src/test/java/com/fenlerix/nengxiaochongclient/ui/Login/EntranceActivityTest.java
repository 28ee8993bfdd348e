/*
 * Checks that EntranceActivity chooses its background from the welcome-page address the stub
 * server returns. A video address plays in the VideoView and hides the image, while an image
 * address hides the video and shows the image. The login button starts LoginActivity and finishes
 * the page.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.doikki.videoplayer.player.VideoView;

/** The old welcome page: its background from the server's config, and on to login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class EntranceActivityTest extends LoginTestBase {

    @Test
    public void aVideoBackgroundPlaysAndLoginFollows() {
        // Set before the screen opens, because the screen asks the server for it on start.
        store.welcomePage = server.baseUrl() + "/files/welcome.mp4";
        EntranceActivity entrance = open(EntranceActivity.class, null);
        VideoView video = entrance.findViewById(R.id.videoView);
        // The video loads from the stub server in the background, so the test waits for playback.
        TestWait.until(video::isPlaying);
        assertEquals(View.GONE, entrance.findViewById(R.id.iv_bg_img).getVisibility());

        tap(entrance, R.id.btnLogin);
        assertEquals(LoginActivity.class.getName(), nextName(entrance));
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void anImageBackgroundShowsInsteadOfTheVideo() {
        store.welcomePage = server.baseUrl() + "/files/welcome.png";
        EntranceActivity entrance = open(EntranceActivity.class, null);
        TestWait.until(() -> entrance.findViewById(R.id.videoView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, entrance.findViewById(R.id.iv_bg_img).getVisibility());
    }
}
