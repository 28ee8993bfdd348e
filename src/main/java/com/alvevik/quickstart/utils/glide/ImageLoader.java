/*
 * Wraps Glide for loading images by path or resource id into an ImageView, with a shared fallback
 * drawable for the placeholder and error states. Other methods load an image as a Bitmap and hand
 * it to an ImageView or a callback, or save it under the external DCIM/Camera directory. Saving
 * writes a PNG through BitmapUtil, registers it with MediaStore, then broadcasts a media-scan
 * request for the file. Results of a save reach the caller only through SavePictureListener, with
 * a failure message when the load or the MediaStore insert fails.
 */
package com.alvevik.quickstart.utils.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvevik.quickstart.R;
import com.alvevik.quickstart.utils.BitmapUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageLoader {
    private static final String TAG = "ImageLoader";


    /**
     * Receives the decoded bitmap from targetDisplayNoCache; it is called only when loading
     * succeeds.
     */
    public interface OnBitmapListener {
        void returnBitmap(Bitmap bitmap);
    }


    /**
     * Both savePictureToCamera overloads report through this, passing a user-facing message.
     */
    public interface SavePictureListener {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    //图片未获取到时显示的图片
    public static int PLACE_PIC_ID = R.mipmap.ic_place;

    /**
     * 显示普通图片
     *
     * @param imageView ImageView
     * @param pic_path  图片路径
     */

    public static void display(ImageView imageView, String pic_path) {
        // Takes the context from the view itself; 0 for both drawables selects PLACE_PIC_ID.
        display(imageView.getContext(), imageView, pic_path, 0, 0);
    }

    public static void display(Context ctx, ImageView imageView, String
            pic_path) {
        display(ctx, imageView, pic_path, 0, 0);
    }

    public static void display(Context ctx, ImageView imageView, int
            pic_path) {
        display(ctx, imageView, pic_path, 0, 0);
    }

    /**
     * A place_pic or error_pic of 0 is replaced by PLACE_PIC_ID, so callers pass 0 to get the
     * default fallback image.
     */
    public static void display(Context context, ImageView imageView, String
            pic_path, int place_pic, int error_pic) {
        // Fails early with an explicit NullPointerException before any Glide request is built.
        if (context == null || imageView == null) throw new NullPointerException
                ("context or imageView is null");
        RequestBuilder<Drawable> request = Glide.with(context).load(pic_path)
                .placeholder(place_pic == 0 ? PLACE_PIC_ID : place_pic);
        request.error(error_pic == 0 ? PLACE_PIC_ID : error_pic).into
                (imageView);
    }

    /**
     * Same as the String overload, but pic_path is a drawable resource id loaded through Glide's
     * int overload.
     */
    public static void display(Context context, ImageView imageView, int
            pic_path, int place_pic, int error_pic) {
        if (context == null || imageView == null) throw new NullPointerException
                ("context or imageView is null");
        RequestBuilder<Drawable> request = Glide.with(context).load(pic_path)
                .placeholder(place_pic == 0 ? PLACE_PIC_ID : place_pic);
        request.error(error_pic == 0 ? PLACE_PIC_ID : error_pic).into
                (imageView);
    }

    /**
     * 显示圆形图片
     *
     * @param imageView
     * @param pic_path  pic
     */

    public static void displayCircle(ImageView imageView, String
            pic_path) {
        displayCircle(imageView.getContext(), imageView, pic_path, 0, 0);
    }

    public static void displayCircle(Context ctx, ImageView imageView,
                                     String pic_path) {
        displayCircle(ctx, imageView, pic_path, 0, 0);
    }

    /**
     * Crops to a circle through CircleCrop; place_pic and error_pic go to Glide as given, without
     * the 0-to-PLACE_PIC_ID substitution that display applies.
     */
    public static void displayCircle(Context context, ImageView imageView, String
            pic_path, int place_pic, int error_pic) {
        if (context == null || imageView == null) throw new NullPointerException
                ("context or imageView is null");
        Glide.with(context).load(pic_path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(place_pic).error(error_pic)
                .into(imageView);
    }


    /**
     * Loads the image as a Bitmap and sets it on the view itself once ready; no placeholder or
     * error drawable is set.
     */
    public static void display2Bitmap(Context context,
                                      final ImageView imageView,
                                      String pic_path) {
        if (context == null || imageView == null) {
            throw new NullPointerException
                    ("context or imageView is null");
        }
        Glide.with(context)
                .asBitmap()
                .load(pic_path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });


    }

    /**
     * 将网络图片直接转换成bitmap类型返回
     *
     * @param context
     * @param pic_path
     * @param bitmapListener
     */

    public static void targetDisplayNoCache(Context context, String pic_path,
                                            final OnBitmapListener bitmapListener) {
        // Skips the disk cache, center-crops, and uses PLACE_PIC_ID for both the loading and error
        // states.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);  //禁用磁盘缓存
        options.centerCrop();//强制中心缩放图片
        options.placeholder(PLACE_PIC_ID); //图片加在成功前显示
        options.error(PLACE_PIC_ID); //图片加载失败后显示
        Glide.with(context)
                .asBitmap()
                .load(pic_path)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Only a successful load reaches the listener; on failure returnBitmap is
                        // never called.
                        bitmapListener.returnBitmap(resource);
                    }
                });
    }


    /**
     * 加载网络图片，并保存到本地相册
     *
     * @param context
     * @param imgUrl
     */
    public static void savePictureToCamera(final Context context, final String
            imgUrl, final SavePictureListener savePictureToCamera) {
        // Downloads the image as a Bitmap first; the file write and MediaStore steps run in
        // onResourceReady once the load succeeds.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            final Bitmap resource, Transition<? super Bitmap>
                            transition) {


                        // Target directory is external storage followed by DCIM/Camera, with a
                        // trailing separator.
                        String fileDirAndPath = Environment
                                .getExternalStorageDirectory()
                                + File.separator
                                + Environment.DIRECTORY_DCIM
                                + File.separator
                                + "Camera"
                                + File.separator;
                        // Named by the current time in milliseconds with a .png extension.
                        String imgName = System.currentTimeMillis() + ".png";

                        File fileDir = new File(fileDirAndPath, imgName);

                        //保存bitmap
                        BitmapUtil.saveBitmapAsPng(resource, fileDir);

                        try {
                            // Registers the saved file with the media store under imgName.
                            // FileNotFoundException is reported through onFailed, and the steps
                            // below are skipped.
                            MediaStore.Images.Media.insertImage
                                    (context.getContentResolver(),
                                            fileDir.getAbsolutePath(),
                                            imgName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            savePictureToCamera.onFailed("图片保存失败，请稍后重试！");
                            return;
                        }
                        // Asks the media scanner to index the new file so gallery apps can list
                        // it.
                        Intent scanIntent = new Intent(Intent
                                .ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(fileDir));
                        context.sendBroadcast(scanIntent);

                        // Sent only after insertImage succeeded.
                        savePictureToCamera.onSuccess("图片保存成功！");

                    }

                    // A failed download reports the same failure message as a failed insert, and
                    // nothing is written.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        savePictureToCamera.onFailed("图片保存失败，请稍后重试！");
                    }
                });
    }


    /**
     * Saves an in-memory bitmap with the same steps as the URL overload, but synchronously on the
     * calling thread.
     */
    public static void savePictureToCamera(final Context context, final
    Bitmap bitmap, final SavePictureListener savePictureToCamera) {

        String fileDirAndPath = Environment
                .getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator
                + "Camera"
                + File.separator;
        String imgName = System.currentTimeMillis() + ".png";

        File fileDir = new File(fileDirAndPath, imgName);

        //保存bitmap
        BitmapUtil.saveBitmapAsPng(bitmap, fileDir);

        try {
            MediaStore.Images.Media.insertImage
                    (context.getContentResolver(),
                            fileDir.getAbsolutePath(),
                            imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            savePictureToCamera.onFailed("图片保存失败，请稍后重试！");
            return;
        }
        Intent scanIntent = new Intent(Intent
                .ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(fileDir));
        context.sendBroadcast(scanIntent);

        savePictureToCamera.onSuccess("图片保存成功！");
    }

}
