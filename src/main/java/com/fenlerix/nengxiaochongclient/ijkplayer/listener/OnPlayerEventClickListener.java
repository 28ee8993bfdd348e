/*
 * Receives vod and live click events, each carrying the clicked view and its container.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.listener;

import android.view.View;

public interface OnPlayerEventClickListener {
    void onVodClick(View view, View container);

    void onLiveClick(View view, View container);
}
