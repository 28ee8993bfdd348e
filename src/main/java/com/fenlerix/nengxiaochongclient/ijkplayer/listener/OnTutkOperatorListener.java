/*
 * Two callbacks default to no-ops, while onPlaybackDuration has no default, so every
 * implementation must supply it.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.listener;

import com.fenlerix.nengxiaochongclient.ijkplayer.bean.QualityControl;

public interface OnTutkOperatorListener {
    /**
     * 修改码率回调
     */
    default void onSwitchQuality(int code, QualityControl.QualityLevel msg) {
    }

    /**
     * 设置下载时间回调
     */
    default void onSetPlaybackDuration(int code, int msg) {
    }

    /**
     * 查询下载时间回调
     */
    void onPlaybackDuration(int code, int msg);
}
