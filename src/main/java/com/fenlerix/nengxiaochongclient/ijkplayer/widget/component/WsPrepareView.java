/*
 * Overlay for the live stream. onPlayStateChanged shows it with a spinner and connecting text
 * while preparing, hides it entirely once playing, and shows the start key when paused or failed.
 * A tap on the start key goes to the nested listener with the overlay and the key; with no
 * listener set, it is ignored. Other states leave the overlay as it was.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.WsVideoView;


/**
 * 直播准备界面：连接中显示加载圈，未播放、暂停或出错时显示开始键（出错时带错误码），出画面后隐藏。
 */
public class WsPrepareView extends WsControlView implements IWsControlComponent {

    /**
     * A tap on the start key: the prepare view and the key.
     */
    public interface OnPlayerEventClickListener {
        void onStart(View prepareView, View view);
    }

    private final View mLoading;
    private final View mStart;
    private final TextView mMessage;
    /**
     * Its type is the nested interface above, not the player's shared click listener.
     */
    private OnPlayerEventClickListener mOnPlayerEventClickListener;

    public WsPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.wsplayer_layout_prepare_view, this, true);
        mLoading = findViewById(R.id.pbLoading);
        mStart = findViewById(R.id.ivStart);
        mMessage = findViewById(R.id.tvMessage);
        mStart.setOnClickListener(v -> {
            if (mOnPlayerEventClickListener != null) {
                mOnPlayerEventClickListener.onStart(WsPrepareView.this, v);
            }
        });
    }

    public void setOnPlayerEventClickListener(OnPlayerEventClickListener listener) {
        mOnPlayerEventClickListener = listener;
    }

    @Override
    public void onPlayStateChanged(int playState, int extral) {
        switch (playState) {
            case WsVideoView.STATE_PREPARING:
                // Shows the overlay itself again, since PLAYING hid the whole view.
                setVisibility(VISIBLE);
                mLoading.setVisibility(VISIBLE);
                mStart.setVisibility(GONE);
                mMessage.setText(R.string.正在连接摄像头);
                break;
            case WsVideoView.STATE_PLAYING:
                // Hides only the overlay; its children keep their last visibility, so each state
                // that shows it sets them again.
                setVisibility(GONE);
                break;
            case WsVideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mStart.setVisibility(VISIBLE);
                // Clears any earlier error text.
                mMessage.setText("");
                break;
            case WsVideoView.STATE_ERROR:
                setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mStart.setVisibility(VISIBLE);
                // Appends the error code in brackets; extral 5 gives the failure text followed by
                // "(5)".
                mMessage.setText(getContext().getString(R.string.摄像头连接失败) + "(" + extral + ")");
                break;
        }
    }
}
