// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.basic;

import android.app.Activity;

/** Entry point: opens the gallery or the camera for an activity. */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity);
    }
}
