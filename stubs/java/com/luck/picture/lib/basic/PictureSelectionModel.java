// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no gallery or camera here: the picked picture is the newest image file in the app's
 * pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)); with none there the pick is
 * cancelled. The picture then goes through the crop engine and the compress engine, as the
 * library runs them, before the result listener is called with the pictures selected before
 * (setSelectedData) and the new one after them.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private CompressFileEngine compressEngine;
    private CropFileEngine cropEngine;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int n) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int n) {
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int n) {
        return this;
    }

    /** The pictures picked before; the pick hands back the whole new selection. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        this.selected.clear();
        if (selected != null) this.selected.addAll(selected);
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    public PictureSelectionModel setPermissionDescriptionListener(OnPermissionDescriptionListener listener) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File picked = newestImage(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        if (picked == null) {
            listener.onCancel();
            return;
        }
        LocalMedia media = new LocalMedia(picked.getAbsolutePath());
        if (cropEngine != null) {
            File out = new File(activity.getCacheDir(), DateUtils.getCreateFileName("CROP_") + ".jpg");
            cropEngine.onStartCrop(activity, Uri.fromFile(picked), Uri.fromFile(out), (src, cut) -> media.setCutPath(cut));
        }
        if (compressEngine != null) {
            ArrayList<Uri> source = new ArrayList<>();
            source.add(Uri.fromFile(new File(media.getCutPath() != null ? media.getCutPath() : media.getPath())));
            compressEngine.onStartCompress(activity, source, (src, compressed) -> media.setCompressPath(compressed));
        }
        ArrayList<LocalMedia> result = new ArrayList<>(selected);
        if (result.stream().noneMatch(m -> m.getPath().equals(media.getPath()))) result.add(media);
        listener.onResult(result);
    }

    private static File newestImage(File dir) {
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.matches("(?i).+\\.(jpe?g|png|webp)"));
        File newest = null;
        if (files != null) for (File f : files) if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
        return newest;
    }
}
