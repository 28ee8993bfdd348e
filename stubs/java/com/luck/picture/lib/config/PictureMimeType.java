// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.config;

import java.util.Locale;

/** Guesses from a path or URL. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static boolean isHasHttp(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).startsWith("http");
    }

    public static boolean isUrlHasGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean isUrlHasImage(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).matches(".+\\.(jpe?g|png|webp|bmp)");
    }
}
