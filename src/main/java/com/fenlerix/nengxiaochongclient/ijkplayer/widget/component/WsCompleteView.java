/*
 * Overlay for the player's control layer that stays hidden until playback reaches
 * STATE_PLAYBACK_COMPLETED. It then shows llReplay, llBackToLive and, in full screen, an
 * exit-full-screen button. The player drives it through attach and the state callbacks:
 * onPlayStateChanged shows or hides the whole overlay, and onPlayerStateChanged toggles the exit
 * button and moves it clear of a display cutout. Clicks on llReplay and llBackToLive go to the
 * OnPlayerEventClickListener with this view as the source. The exit button itself switches the
 * activity to portrait and leaves full screen.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放结束界面
 */
public class WsCompleteView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach. The llBackToLive and exit handlers and both state callbacks use it, so
     * attach has to run first.
     */
    private ControlWrapper mControlWrapper;

    private final ImageView mStopFullscreen;
    /**
     * May stay null; every forwarding handler checks it first.
     */
    private OnPlayerEventClickListener mOnEventClickListener;

    public WsCompleteView(@NonNull Context context) {
        super(context);
        // Hidden from the start; only a completed-playback state makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_complete_view, this, true);
        // This handler only forwards the click; the listener can tell the two buttons apart by the
        // view argument.
        findViewById(R.id.llReplay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });
        // This handler refers to mStopFullscreen, which is assigned below; that works because it
        // runs only on a later click.
        findViewById(R.id.llBackToLive).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full screen first reuses the exit button's handler, so orientation and
                // player mode are restored before the listener is told.
                if (mControlWrapper.isFullScreen()) {
                    mStopFullscreen.performClick();
                }
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });

        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mStopFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper.isFullScreen()) {
                    // Portrait is requested before stopFullScreen, and both are skipped when no
                    // activity is found or the activity is finishing.
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mControlWrapper.stopFullScreen();
                    }
                }
            }
        });
        //点击事件拦截，防止传递到底层播放器
        setClickable(true);
    }

    /**
     * Repeats the setup of the one-argument constructor; a change to one constructor has to be
     * copied to the other two.
     */
    public WsCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_complete_view, this, true);
        findViewById(R.id.llReplay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });
        findViewById(R.id.llBackToLive).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper.isFullScreen()) {
                    mStopFullscreen.performClick();
                }
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });

        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mStopFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mControlWrapper.stopFullScreen();
                    }
                }
            }
        });
        //点击事件拦截，防止传递到底层播放器
        setClickable(true);
    }

    public WsCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_complete_view, this, true);
        findViewById(R.id.llReplay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });
        findViewById(R.id.llBackToLive).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper.isFullScreen()) {
                    mStopFullscreen.performClick();
                }
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v,WsCompleteView.this);
                }
            }
        });

        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mStopFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mControlWrapper.stopFullScreen();
                    }
                }
            }
        });
        //点击事件拦截，防止传递到底层播放器
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Keeps the wrapper for full-screen checks, the exit action and cutout data.
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                // The exit button follows the current mode, so it appears only when there is full
                // screen to leave; bringToFront puts the overlay above sibling components.
                mStopFullscreen.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
                bringToFront();
                break;
            // Any other play state hides the overlay, so it disappears as soon as the player
            // leaves the completed state.
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only the full-screen and normal modes change the exit button; other modes leave it as it
        // is.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            mStopFullscreen.setVisibility(VISIBLE);
        } else if (playerState == VideoView.PLAYER_NORMAL) {
            mStopFullscreen.setVisibility(GONE);
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without an activity or a cutout, the margins are left unchanged.
        if (activity == null || !mControlWrapper.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = mControlWrapper.getCutoutHeight();
        LayoutParams params = (LayoutParams) mStopFullscreen.getLayoutParams();
        // Only landscape gets a left margin equal to the cutout height, which moves the button out
        // of the cutout area. Portrait and reverse landscape reset the margins to zero, and other
        // orientations keep the old margins. The margins are changed on the existing params object
        // in place.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            params.setMargins(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            params.setMargins(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            params.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Receives clicks from llReplay and llBackToLive.
     */
    public void setOnEventClickListener(OnPlayerEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }
}
