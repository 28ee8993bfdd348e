// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

/** Entry point: a request manager for the context the picture is shown in. */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
