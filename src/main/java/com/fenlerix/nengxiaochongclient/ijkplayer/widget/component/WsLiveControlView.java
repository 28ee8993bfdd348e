/*
 * Live control bar. It inflates its layout into itself and routes clicks on all six buttons
 * through one listener, which passes the bar and the clicked view to the listener set through
 * setOnEventClickListener. Clicks before a listener is set are dropped. onPlayStateChanged mirrors
 * the play state onto the play key's selection, the centre play key's visibility and the record
 * key's selection.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnPlayerEventClickListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.WsVideoView;


/**
 * 直播控制栏：播放/暂停、截图、录像、清晰度、全屏。每个按钮的点击交给
 * {@link OnPlayerEventClickListener#onLiveClick}，控制栏在前、被点的按钮在后（WsVideoView 按第二个参数取 id）。
 * 按钮的选中状态跟随播放状态：播放中选中播放键，录制中选中录像键。
 */
public class WsLiveControlView extends WsControlView implements IWsControlComponent {

    private final View mPlay;
    private final View mCenterPlay;
    private final View mRecord;
    private OnPlayerEventClickListener mOnEventClickListener;

    public WsLiveControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_live_control_view, this, true);
        mPlay = findViewById(R.id.iv_play);
        mCenterPlay = findViewById(R.id.ivCenterPlay);
        mRecord = findViewById(R.id.ivRecord);
        // All six buttons share one lambda; the receiver tells them apart by the clicked view's
        // id.
        for (int id : new int[]{R.id.iv_play, R.id.ivCenterPlay, R.id.ivPhoto, R.id.ivRecord, R.id.ivResolution, R.id.fullscreen}) {
            findViewById(id).setOnClickListener(v -> {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onLiveClick(WsLiveControlView.this, v);
                }
            });
        }
    }

    public void setOnEventClickListener(OnPlayerEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }

    @Override
    public void onPlayStateChanged(int playState, int extral) {
        switch (playState) {
            // Preparing already counts as playing: the play key is selected and the centre key
            // hidden.
            case WsVideoView.STATE_PREPARING:
            case WsVideoView.STATE_PLAYING:
                mPlay.setSelected(true);
                mCenterPlay.setVisibility(GONE);
                break;
            case WsVideoView.STATE_PAUSED:
            case WsVideoView.STATE_ERROR:
                mPlay.setSelected(false);
                mCenterPlay.setVisibility(VISIBLE);
                break;
            // Recording states touch only the record key and leave the play keys as they were.
            // States not listed change nothing.
            case WsVideoView.STATE_RECORDING:
                mRecord.setSelected(true);
                break;
            case WsVideoView.STATE_RECORDED:
                mRecord.setSelected(false);
                break;
        }
    }
}
