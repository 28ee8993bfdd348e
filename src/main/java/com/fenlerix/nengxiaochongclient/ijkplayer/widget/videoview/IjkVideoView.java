/*
 * Player view that adds nothing to VideoView; its two constructors let it be created in code or
 * inflated from XML with attributes.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 云录像回看播放器：DKPlayer 的播放器视图，播放引擎为 ijkplayer。
 */
public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
