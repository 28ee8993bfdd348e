// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.request;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Options for a request: the placeholder and error pictures and the transformation. */
public class RequestOptions {
    public int placeholder, error;
    public Transformation transformation;

    public static RequestOptions bitmapTransform(Transformation transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    /**
     * Ignored here; Glide stores the strategy.
     */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * Glide adds a centre-crop transformation; this stub changes nothing.
     */
    public RequestOptions centerCrop() {
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }
}
