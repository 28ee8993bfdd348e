// Stand-in for JCore (cn.jiguang, part of the JPush AAR): no push service here.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the push SDK may collect device data. */
public class JCollectionAuth {
    public static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
