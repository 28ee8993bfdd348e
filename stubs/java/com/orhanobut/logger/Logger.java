// Stand-in for com.orhanobut:logger (an AAR no registry here serves).
package com.orhanobut.logger;

import android.util.Log;

/** Hands messages on to android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static void i(String message, Object... args) {
        Log.i("Logger", args.length == 0 ? message : String.format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d("Logger", args.length == 0 ? message : String.format(message, args));
    }
}
