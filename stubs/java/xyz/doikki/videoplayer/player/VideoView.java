// Stand-in for DKVideoPlayer (xyz.doikki.videoplayer), an AAR whose player engines need native code.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * A player view with no engine behind it: it takes a URL and goes through the player's states as
 * the real one does (preparing, prepared, playing, paused, idle after release), telling its
 * controller each time. No video is decoded; a URL without a scheme the engine plays ends in the
 * error state.
 */
public class VideoView extends FrameLayout {
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StandardVideoController controller;
    private String url;
    private int state = STATE_IDLE;
    private boolean mute;
    private boolean fullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts from idle (preparing, then prepared and playing once the main thread runs) or resumes a pause. */
    public void start() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
            return;
        }
        if (state == STATE_PREPARING || state == STATE_PREPARED || state == STATE_PLAYING) return;
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || !(scheme.startsWith("http") || scheme.equals("file") || scheme.equals("rtmp"))) {
            setState(STATE_ERROR);
            return;
        }
        setState(STATE_PREPARING);
        handler.post(() -> {
            if (state != STATE_PREPARING) return;
            setState(STATE_PREPARED);
            setState(STATE_PLAYING);
        });
    }

    public void pause() {
        if (state == STATE_PLAYING) setState(STATE_PAUSED);
    }

    /** Plays a paused video on. */
    public void resume() {
        if (state == STATE_PAUSED) setState(STATE_PLAYING);
    }

    /** No video reaches its end here, so there is nothing to loop. */
    public void setLooping(boolean looping) {
    }

    /** Nothing is drawn, so there is nothing to scale. */
    public void setScreenScaleType(int screenScaleType) {
    }

    /** A back press leaves full screen; otherwise the player leaves it to the screen. */
    public boolean onBackPressed() {
        if (!fullScreen) return false;
        stopFullScreen();
        return true;
    }

    public void release() {
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return state;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        if (controller != null) controller.setPlayerState(PLAYER_NORMAL);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) controller.setPlayState(newState);
    }
}
