// Stand-in for orhanobut logger (com.orhanobut:logger, an AAR no registry here serves).
package com.orhanobut.logger;

import android.util.Log;

/** Pretty logging: here each message goes to the system log as formatted text. */
public final class Logger {
    private static final String TAG = "PRETTY_LOGGER";

    private Logger() {
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
