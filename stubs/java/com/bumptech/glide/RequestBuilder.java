// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One picture request. Resources and bitmaps are shown as they are; nothing is fetched from the
 * network, so a URL fails: the view shows the error picture, else the placeholder, else nothing.
 */
public class RequestBuilder {
    private final Object model;
    private int placeholder, error;

    RequestBuilder(Object model) {
        this.model = model;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestBuilder fitCenter() {
        return this;
    }

    public RequestBuilder centerCrop() {
        return this;
    }

    /** Nothing is cached here. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
        } else {
            int shown = error != 0 ? error : placeholder;
            if (shown != 0) view.setImageResource(shown);
            else view.setImageDrawable(null);
        }
    }
}
