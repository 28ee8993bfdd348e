/*
 * Gives the one-argument play-state callback an empty default, so implementers need only the
 * two-argument one.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 扩展事件分发
 */
public interface IWsControlComponent extends IControlComponent {
    @Override
    default void onPlayStateChanged(int playState){}

    void onPlayStateChanged(int playState,int extral);
}
