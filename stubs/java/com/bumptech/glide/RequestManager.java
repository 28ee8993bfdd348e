// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide;

import android.graphics.Bitmap;

/** Starts a request for one picture. */
public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(resourceId);
    }

    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(bitmap);
    }
}
