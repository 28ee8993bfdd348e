// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/** Where a loaded picture goes when it is not an ImageView. */
public abstract class SimpleTarget<R> {
    public abstract void onResourceReady(R resource, Transition<? super R> transition);

    /** A failed load tells nothing unless the target asks for it. */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
