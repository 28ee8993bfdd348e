/*
 * Sends work to one of ThreadPoolManager's two shared pools or to the main thread, running it
 * directly when the caller is already on the main thread.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 运行在UI 和 子线程的工具类
 */

public class ThreadUtil {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 运行在子线程
     *
     * @param runnable
     */
    public static void runOnBackThread(Runnable runnable) {
        ThreadPoolManager.getInstance().createLongThreadPool().execute(runnable);
    }

    /**
     * 运行在子线程
     *
     * @param runnable
     */
    public static void runOnShortThead(Runnable runnable) {
        ThreadPoolManager.getInstance().createShortThreadPool().execute(runnable);
    }

    /**
     * 判断是否运行在UI线程
     *
     * @return
     */
    public static boolean isUiThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * 运行在UI线程
     *
     * @param runable
     */
    public static void runOnUIThread(Runnable runable) {
        if (isUiThread()) {
            // Runs synchronously here; from any other thread the runnable is queued and runs
            // later, after this method returns.
            runable.run();
        } else {
            handler.post(runable);
        }
    }
}
