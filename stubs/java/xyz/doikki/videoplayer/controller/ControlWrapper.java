// Stand-in for DKVideoPlayer (xyz.doikki.videoplayer), an AAR whose player engines need native code.
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/** What a controller component may ask of the player its controller is set on. */
public class ControlWrapper {
    private final StandardVideoController controller;

    public ControlWrapper(StandardVideoController controller) {
        this.controller = controller;
    }

    private VideoView player() {
        return controller.getPlayer();
    }

    public void start() {
        if (player() != null) player().start();
    }

    public boolean isFullScreen() {
        return player() != null && player().isFullScreen();
    }

    public void stopFullScreen() {
        if (player() != null) player().stopFullScreen();
    }

    /** No display cutout on this host. */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }
}
