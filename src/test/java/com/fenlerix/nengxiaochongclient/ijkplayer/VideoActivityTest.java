/*
 * Drives VideoActivity against the backend stub's video store. The first test seeds two
 * recordings, then checks in turn that the live client connects, that the list is newest first,
 * that tapping a cover plays a recording in place of the live view, and that select-and-delete
 * removes exactly the chosen event. The second test takes the camera offline and checks the
 * failure message, the toast for a delete with nothing picked, and that switching to an empty day
 * drops a selection so that a delete removes nothing.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.IjkVideoView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.WsVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.VideoStore;
import xyz.doikki.videoplayer.player.VideoView;

/** J1: the camera's live view and its recordings of the day: play one, delete some. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoActivityTest extends VideoTestBase {

    @Test
    public void connectsLivePlaysARecordingAndDeletesSelectedOnes() {
        // The two recordings are seeded at 08:05 (30 s long) and 09:40 (12 s long); as the
        // assertions show, newest first puts 09:40 at row 0 and the 30 s 08:05 recording at row 1.
        VideoStore.Event first = recorded(8, 5, 30);
        recorded(9, 40, 12);
        openCameraCard();
        VideoActivity video = openVideoFromMore();

        // live: the camera client connects to the camera's UID and the view waits for frames
        TestWait.until(() -> Client.getInstance().IsInProgress());
        View loading = video.findViewById(R.id.pbLoading);
        TestWait.until(() -> loading.getVisibility() == View.VISIBLE);

        // the day's recordings, newest first
        ViewGroup list = video.findViewById(R.id.recyclerView);
        // The rows are filled in after the day's events load, so the test waits for both before
        // reading them.
        TestWait.until(() -> list.getChildCount() == 2);
        assertEquals("09:40", text(list.getChildAt(0), R.id.tvTime));
        assertEquals("时长：30s", text(list.getChildAt(1), R.id.tvDurationTime));

        // a tap on a cover plays that recording instead of the live picture
        list.getChildAt(1).findViewById(R.id.ivCover).performClick();
        IjkVideoView player = video.findViewById(R.id.videoView);
        TestWait.until(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, player.getVisibility());
        // While a recording plays, the live view is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.wsVideoView).getVisibility());

        // select the older one and delete it
        video.findViewById(R.id.tvSelect).performClick();
        // Row 1 is the older 08:05 recording, which is the one held in first.
        list.getChildAt(1).findViewById(R.id.ivDotSelect).performClick();
        video.findViewById(R.id.tvDelete).performClick();
        TestWait.until(() -> ShadowToast.showedToast("删除成功"));
        TestWait.until(() -> list.getChildCount() == 1);
        assertEquals(1, store.video.events.size());
        // The check is by primary key, so it proves that the selected recording, and not the other
        // one, was deleted.
        assertTrue(store.video.events.stream().noneMatch(e -> e.pk.equals(first.pk)));

        WsVideoView live = video.findViewById(R.id.wsVideoView);
        // The colour is expected back as a ColorDrawable background on the live view.
        live.setPlayerBackgroundColor(Color.DKGRAY);
        assertEquals(Color.DKGRAY, ((ColorDrawable) live.getBackground()).getColor());
    }

    @Test
    public void anOfflineCameraAndADeleteWithNothingSelectedAreReported() {
        // The camera is taken offline before the screen opens, so the first connection attempt
        // already fails.
        Client.camera.online = false;
        recorded(8, 5, 30);
        openCameraCard();
        VideoActivity video = openVideo();

        TextView message = video.findViewById(R.id.tvMessage);
        TestWait.until(() -> "摄像头连接失败(-90)".equals(message.getText().toString()));
        // After the failure the start icon is shown so that the user can retry.
        assertEquals(View.VISIBLE, video.findViewById(R.id.ivStart).getVisibility());

        ViewGroup list = video.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getChildCount() == 1);
        video.findViewById(R.id.tvSelect).performClick();
        video.findViewById(R.id.tvDelete).performClick();
        // No request is involved here, so the toast can be asserted at once without waiting.
        assertTrue(ShadowToast.showedToast("请选择要删除的视频"));
        // one picked, then the day before, which has none: the picked one is no longer offered
        list.getChildAt(0).findViewById(R.id.ivDotSelect).performClick();
        // flDateLeft moves to the previous day, which has no recordings, so the list empties.
        video.findViewById(R.id.flDateLeft).performClick();
        TestWait.until(() -> list.getChildCount() == 0);
        video.findViewById(R.id.tvDelete).performClick();
        TestWait.settled();
        // The store still holds its single event, so the delete made on the empty day removed
        // nothing.
        assertEquals(1, store.video.events.size());
    }
}
