// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.load;

/** A change to the loaded picture; nothing is drawn here. */
public interface Transformation {
}
