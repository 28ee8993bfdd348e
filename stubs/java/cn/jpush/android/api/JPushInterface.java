// Stand-in for JPush (cn.jpush.android, an AAR with native code and push services): no push service here.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

/** Keeps the alias, badge number and stopped state the app sets; nothing is sent anywhere. */
public class JPushInterface {
    public static String alias;
    /** The launcher badge number the app last set. */
    public static int badgeNumber;
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void requestRequiredPermission(Activity activity) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** No push service registers here, so there is no registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
