// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide.request.transition;

/** How a loaded picture is brought in; none here. */
public interface Transition<R> {
}
