/*
 * Base for player control components that are their own view. getView returns this, and every
 * IControlComponent callback is an empty default, so subclasses override only the ones they react
 * to. attach ignores the ControlWrapper, so no reference to the player is kept here.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.widget.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 播放器控制组件的共同部分：自身即组件视图，其余回调默认不处理。
 */
public abstract class WsControlView extends FrameLayout implements IControlComponent {

    public WsControlView(@NonNull Context context) {
        super(context);
    }

    /**
     * Subclasses that need the ControlWrapper have to override this, since the default drops it.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
