/*
 * Decides whether a context may still be used by checking whether the Activity behind it is
 * finishing or destroyed. Contexts with no Activity behind them, such as the application context,
 * count as valid.
 */
package com.fenlerix.nengxiaochongclient.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            // Only one wrapper level is unwrapped, so a wrapper whose base is not an Activity is
            // accepted as valid.
            if (!(wrapper.getBaseContext() instanceof Activity)) {
                return true;
            }
            Activity activity = (Activity) wrapper.getBaseContext();
            return !isDestroy(activity);
        }
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        // A null Activity is treated as destroyed, which makes the request invalid.
        if (mActivity == null) {
            return true;
        } else if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            // 结果为当前 Activity 是否被移除
            return true;
        }
        return false;
    }
}
