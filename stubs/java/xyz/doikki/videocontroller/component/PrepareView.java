// Stand-in for DKVideoPlayer's controller (xyz.doikki.videocontroller), an AAR that needs the player's native engines.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** The cover shown before playing: a picture (id thumb); with setClickStart a tap starts the player. */
public class PrepareView extends FrameLayout implements IControlComponent {
    private ControlWrapper wrapper;

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClickStart() {
        setOnClickListener(v -> {
            if (wrapper != null) wrapper.start();
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        wrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The library's PrepareView also stays shown while preparing, with a loading indicator;
        // this one shows only at idle and hides once preparing starts.
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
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
