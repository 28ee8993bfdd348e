// Stand-in for DKVideoPlayer's controller (xyz.doikki.videocontroller), an AAR that needs the player's native engines.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** The overlay of a player: holds its components' views and passes the player's states on to them. */
public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private final ControlWrapper wrapper = new ControlWrapper(this);
    private VideoView player;

    /**
     * Unlike the library's StandardVideoController, which builds its own default views such as a
     * lock button and a loading indicator, this stub starts empty; every view comes from
     * addControlComponent.
     */
    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent c : added) {
            if (components.contains(c)) continue;
            components.add(c);
            c.attach(wrapper);
            addView(c.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void removeControlComponent(IControlComponent c) {
        if (components.remove(c)) removeView(c.getView());
    }

    public void setPlayer(VideoView player) {
        this.player = player;
    }

    public VideoView getPlayer() {
        return player;
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : new ArrayList<>(components)) c.onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : new ArrayList<>(components)) c.onPlayerStateChanged(playerState);
    }
}
