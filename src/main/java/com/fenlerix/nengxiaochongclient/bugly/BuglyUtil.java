package com.fenlerix.nengxiaochongclient.bugly;

import android.util.Log;

/**
 * Crash reporting, started once the user has agreed to the privacy policy. The crash service
 * (Bugly) can't be had here, so init only notes that reporting is on.
 */
public class BuglyUtil {
    private static boolean sInit;

    public static void init() {
        if (sInit) {
            return;
        }
        sInit = true;
        Log.i("BuglyUtil", "crash reporting on");
    }

    public static boolean isInit() {
        return sInit;
    }
}
