/*
 * Decodes the source file, cuts a centred square whose side is the shorter edge, writes it as JPEG
 * at quality 90 to the destination path, and reports the result to the picker's callback.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：从图片中间裁出最大的正方形，存为 JPEG 到 destination。
 * Reports (source, cropped path) to call, or (source, null) when the picture can't be read or
 * written.
 */
public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Context context, Uri source, Uri destination, OnKeyValueResultCallbackListener call) {
        String cut = null;
        // decodeFile returns null for a missing or undecodable file, which skips the crop and
        // reports a null path.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap != null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For a 400×300 picture, side is 300 and the cut starts at x = 50, y = 0.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            // An existing file at the destination is overwritten.
            try (FileOutputStream os = new FileOutputStream(destination.getPath())) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
                cut = destination.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (call != null) {
            call.onCallback(source.getPath(), cut);
        }
    }
}
