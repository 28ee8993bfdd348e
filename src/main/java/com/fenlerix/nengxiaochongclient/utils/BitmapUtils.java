package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片存取：截图存进缓存目录，再按路径读回。
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as PNG under the cache directory as name.png; returns its path, or null
     * when there is no bitmap or it can't be written.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The picture at path, or null when there is none.
     */
    public static Bitmap loadBitmapFromFile(String path) {
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
