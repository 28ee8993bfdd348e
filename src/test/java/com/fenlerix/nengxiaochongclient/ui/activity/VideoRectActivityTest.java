/*
 * Tests the recognition area screen. It shows the camera's stored rectangle on the drawing view,
 * saves a rectangle drawn by a drag, and reports a failure when the camera is offline. rect builds
 * the four-corner shape from two opposite corners, and drag sends a down, move and up touch
 * through the view. Coordinates are in the 1920 × 1080 picture, so the first test maps them to
 * view pixels before dragging and compares the saved corners in picture pixels.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ijkplayer.Client;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoTestBase;
import com.fenlerix.nengxiaochongclient.ijkplayer.bean.CarPositionControl.Rect;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.FixedRatioDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J8: the camera's recognition (parking space) area, drawn on a 1920 × 1080 picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoRectActivityTest extends VideoTestBase {

    private static Rect rect(int left, int top, int right, int bottom) {
        // Corners are built as left-top, right-top, left-bottom, right-bottom. getCornerPoints in
        // the first test has the right-bottom corner at index 2, so its order differs from this
        // one.
        return new Rect(new Rect.Point(left, top), new Rect.Point(right, top), new Rect.Point(left, bottom), new Rect.Point(right, bottom));
    }

    /** A finger dragged over the view from one point to another. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All three events share the down time t, as one gesture needs. Their event times step by
        // 100 ms, and the move goes through the midpoint.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void showsTheCamerasAreaAndSavesANewlyDrawnOne() {
        Client.camera.carPosition = rect(300, 198, 900, 600);
        openCameraCard();
        VideoRectActivity area = openSetting(R.id.clRectangle, VideoRectActivity.class);
        FixedRatioDrawView draw = area.findViewById(R.id.drawView);
        // Waits until the camera's rectangle has reached the view, after the screen has asked the
        // camera for it.
        TestWait.until(() -> draw.getCornerPoints()[0][0] == 300);
        assertArrayEquals(new int[]{900, 600}, draw.getCornerPoints()[2]);

        // the picture (16:9) fills the view's width, centred: map two points of it to the view
        float scale = draw.getWidth() / 1920f;
        float top = (draw.getHeight() - 1080 * scale) / 2;
        drag(draw, 192 * scale, top + 108 * scale, 960 * scale, top + 648 * scale);
        area.findViewById(R.id.certainBtn).performClick();

        TestWait.until(() -> dialogWith(R.id.tv_ensure) != null && "保存成功".equals(dialogTitle()));
        Rect saved = Client.camera.carPosition;
        // A tolerance of 1 allows for rounding when the view maps the drag back to picture pixels.
        assertEquals(192, saved.leftTop.x, 1);
        assertEquals(108, saved.leftTop.y, 1);
        assertEquals(960, saved.rightBottom.x, 1);
        assertEquals(648, saved.rightBottom.y, 1);
    }

    @Test
    public void withTheCameraNotConnectedTheAreaIsNotSaved() {
        Client.camera.online = false;
        openCameraCard();
        VideoRectActivity area = openSetting(R.id.clRectangle, VideoRectActivity.class);
        FixedRatioDrawView draw = area.findViewById(R.id.drawView);
        // Any rectangle will do. This one spans a quarter to a half of the width and a third to a
        // half of the height.
        drag(draw, draw.getWidth() / 4f, draw.getHeight() / 3f, draw.getWidth() / 2f, draw.getHeight() / 2f);
        area.findViewById(R.id.certainBtn).performClick();
        TestWait.until(() -> dialogWith(R.id.tv_ensure) != null && "保存失败".equals(dialogTitle()));
        // The test never set carPosition, so a null value shows that nothing was written to the
        // camera.
        assertNull(Client.camera.carPosition);
    }
}
