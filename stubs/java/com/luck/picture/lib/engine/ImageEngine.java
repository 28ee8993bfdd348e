// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.engine;

/** Loads the gallery's thumbnails; the stand-in shows none. */
public interface ImageEngine {
}
