/*
 * Every method has an empty default, so an implementer overrides only the events it needs. The
 * error-style callbacks share one (from, code, msg) shape, and frames arrive as a buffer with an
 * offset and a length.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.listener;

import com.fenlerix.nengxiaochongclient.ijkplayer.bean.CarPositionControl;
import com.fenlerix.nengxiaochongclient.ijkplayer.bean.QualityControl;

public interface OnTutkListener {

    /**
     * 信令连接成功
     */
    default void onStart() {
    }

    default void onClientStart(int result) {
    }

    default void onClientStop() {
    }

    /**
     * Same buffer, offset and length shape as H265Decoder.handleFrame, so a frame can be forwarded
     * straight into it.
     */
    default void onFrame(byte[] frame, int offset, int length) {
    }

    default void onError(String from, int code, String msg) {
    }

    /**
     * Same (from, code, msg) arguments as onError. The name separates failures that come with a
     * stop.
     */
    default void onErrorWithStop(String from, int code, String msg) {
    }

    default void onNeedStop(String from, int code, String msg) {
    }

    /**
     * 修改码率回调
     */
    default void onSwitchQuality(int code, QualityControl.QualityLevel msg) {
    }

    /**
     * 查询码率回调
     */
    default void onQueryQuality(int code, QualityControl.QualityLevel msg) {
    }

    /**
     * 查询车位
     */
    default void onQueryCarPositionResp(int code, CarPositionControl.Rect rect) {
    }

    /**
     * 设置车位
     */
    default void onSetCarPositionResp(int code, CarPositionControl.Rect rect) {
    }

    default void onSetPlaybackDuration(int code, int msg) {
    }
}
