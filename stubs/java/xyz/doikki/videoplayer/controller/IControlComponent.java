// Stand-in for DKVideoPlayer (xyz.doikki.videoplayer), an AAR whose player engines need native code.
package xyz.doikki.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/** A part of a video controller's overlay, told of the player's states. */
public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
