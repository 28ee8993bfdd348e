// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * One picture request. Resources and bitmaps are shown as they are; nothing is fetched from the
 * network, so a URL fails: the view shows the error picture, else the placeholder, else nothing.
 */
public class RequestBuilder<T> {
    private Object model;
    private int placeholder, error;

    RequestBuilder(Object model) {
        this.model = model;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    /** Takes the options' placeholder and error pictures. */
    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.placeholder != 0) placeholder = options.placeholder;
        if (options.error != 0) error = options.error;
        return this;
    }

    /** A bitmap request for a bitmap is ready at once; any other (a URL) fails. */
    public void into(SimpleTarget<T> target) {
        if (model instanceof Bitmap) {
            @SuppressWarnings("unchecked") T resource = (T) model;
            target.onResourceReady(resource, null);
        } else {
            target.onLoadFailed(null);
        }
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestBuilder<T> fitCenter() {
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        return this;
    }

    /** Nothing is cached here. */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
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
