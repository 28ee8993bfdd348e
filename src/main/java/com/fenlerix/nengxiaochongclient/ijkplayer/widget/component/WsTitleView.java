/*
 * Title bar for fullscreen. It starts hidden, inflates its layout, and forwards taps on the back
 * key to onLiveClick with the bar first and the key second. Without a listener, taps do nothing.
 * It is a plain FrameLayout, not a control component, so it gets no play state callbacks.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;

/**
 * 全屏时的标题栏：返回键的点击交给 {@link OnPlayerEventClickListener#onLiveClick}（标题栏在前、返回键在后）。
 * 平时隐藏，进出全屏时由 WsVideoView 显示或隐藏。
 */
public class WsTitleView extends FrameLayout {

    private OnPlayerEventClickListener mOnEventClickListener;

    public WsTitleView(@NonNull Context context) {
        super(context);
        // Hidden before inflating, so it stays invisible until its owner shows it.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_title_view, this, true);
        findViewById(R.id.back).setOnClickListener(v -> {
            if (mOnEventClickListener != null) {
                mOnEventClickListener.onLiveClick(WsTitleView.this, v);
            }
        });
    }

    public void setOnEventClickListener(OnPlayerEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }
}
