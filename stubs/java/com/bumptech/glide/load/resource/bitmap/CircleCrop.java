// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Transformation;

public class CircleCrop implements Transformation {
}
