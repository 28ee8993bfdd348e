// Stand-in for JPush (cn.jpush.android, an AAR with native code and push services): no push service here.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Keeps the alias, badge number and stopped state the app sets; nothing is sent anywhere. A custom
 * message that a test or the start command hands to deliverCustomMessage goes to the app's declared
 * JPushMessageReceiver.
 */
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

    /** Sends a custom (in-app) message to the app's receiver, as the push service would. */
    public static void deliverCustomMessage(Context context, String message) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.RECEIVER_MESSAGE).setPackage(context.getPackageName())
                .addCategory(context.getPackageName()).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
    }
}
