/*
 * Playback control bar with two buttons. It inflates its layout while hidden and forwards clicks
 * to onVodClick, with the clicked view first and the bar second, the reverse of the live bar's
 * order. The single-argument onPlayStateChanged shows it only in VideoView's playing and paused
 * states.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 回看控制栏：返回直播、下载。点击交给 {@link OnPlayerEventClickListener#onVodClick}（被点的按钮在前、控制栏在后）。
 * 回看播放或暂停时显示。
 */
public class WsVodControlView extends WsControlView {

    private OnPlayerEventClickListener mOnEventClickListener;

    public WsVodControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_vod_control_view, this, true);
        for (int id : new int[]{R.id.ivBackToLive, R.id.ivDownload}) {
            findViewById(id).setOnClickListener(v -> {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onVodClick(v, WsVodControlView.this);
                }
            });
        }
    }

    public void setOnEventClickListener(OnPlayerEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any other state hides the bar.
        boolean shown = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        setVisibility(shown ? VISIBLE : GONE);
    }
}
