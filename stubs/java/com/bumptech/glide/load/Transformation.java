// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

/** A change to the loaded picture, made before it is shown. */
public interface Transformation {
    Bitmap transform(Bitmap source);
}
