/*
 * H265Decoder passes the calling method's name as from, with code 0 on success and -1 on error.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.listener;

public interface OnDecoderListener {

    void onFrameDecoded(String from, int code, String msg);

    void onError(String from, int code, String msg);
}
