// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), an AAR whose engine is native code that can't load here.
package tv.danmaku.ijk.media.player;

/** The engine's native library set-up: nothing to load, so every call does nothing. */
public class IjkMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }
}
