// Stand-in for DKVideoPlayer's controller (xyz.doikki.videocontroller), an AAR that needs the player's native engines.
package xyz.doikki.videocontroller.component;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Shown while the player is in its error state; a tap tries to play again. It is the cover view
 * shown at another state: the same tap-to-start.
 */
public class ErrorView extends PrepareView {

    public ErrorView(Context context) {
        super(context);
        setClickStart();
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
