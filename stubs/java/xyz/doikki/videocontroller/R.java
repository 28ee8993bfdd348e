// Stand-in for DKVideoPlayer's controller (xyz.doikki.videocontroller), an AAR that needs the player's native engines.
package xyz.doikki.videocontroller;

/** The library's resource ids the app names. */
public final class R {
    public static final class id {
        /** The cover picture of PrepareView (a view id the library's stand-in sets by code). */
        public static final int thumb = 0x0f000001;
    }
}
