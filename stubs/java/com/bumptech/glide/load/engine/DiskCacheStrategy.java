// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy { ALL, NONE }
