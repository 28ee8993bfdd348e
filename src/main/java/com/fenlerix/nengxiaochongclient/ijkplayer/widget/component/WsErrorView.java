/*
 * Error overlay for the player's control layer. It appears and moves to the front on STATE_ERROR,
 * hides on STATE_IDLE, and otherwise keeps its visibility. Its tvRetry button hides the overlay
 * and forwards the click to the OnPlayerEventClickListener. dispatchTouchEvent stops the parent
 * from taking a press on the overlay, but hands the gesture back once it moves farther than the
 * touch slop.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 错误界面提示
 */
public class WsErrorView extends LinearLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private OnPlayerEventClickListener mOnEventClickListener;
    /**
     * Press position, kept to measure how far the finger has moved in later MOVE events.
     */
    private float mDownX;
    private float mDownY;

    public WsErrorView(@NonNull Context context) {
        // Passes null attributes to the two-argument constructor, which does the inflation and
        // wiring.
        this(context, null);
    }

    public WsErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_error_view, this, true);
        findViewById(R.id.tvRetry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden before the listener runs, so it is already gone when the
                // listener reacts.
                setVisibility(GONE);
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v, WsErrorView.this);
                }
            }
        });
        //点击事件拦截，防止传递到底层播放器
        setClickable(true);
    }

    /**
     * Repeats the two-argument setup; keep both constructors in step when editing.
     */
    public WsErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_error_view, this, true);
        findViewById(R.id.tvRetry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v, WsErrorView.this);
                }
            }
        });
        //点击事件拦截，防止传递到底层播放器
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
            case VideoView.STATE_ERROR:
                bringToFront();
                setVisibility(VISIBLE);
                break;
            // States other than error and idle leave visibility unchanged, so the error screen
            // stays up until the player goes idle or retry is tapped.
            case VideoView.STATE_IDLE:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        //do nothing
    }

    @Override
    public void setProgress(int duration, int position) {
        //do nothing
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        //do nothing
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 请求父布局不拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                ViewConfiguration vc = ViewConfiguration.get(getContext());
                int touchSlop = vc.getScaledTouchSlop();
                // Example: with a touch slop of 16 pixels, a 20-pixel drag on either axis lifts
                // the request so the parent can handle it as a scroll; smaller moves keep it.
                if (moveX > touchSlop || moveY > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event is always passed on, so children such as tvRetry still receive it whatever the
        // parent was asked.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnEventClickListener(OnPlayerEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }
}
