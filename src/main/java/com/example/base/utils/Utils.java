/*
 * Collects small helpers: dp to px rounding, debug logging, a digit check, a process-wide click
 * throttle, the firmware download folder and its cleanup, the system language name and the app
 * version name. isFastClick keeps its timestamp in one static field shared by every caller.
 * getFirmware goes through BaseApplication's context, so it needs the application's onCreate to
 * have run.
 */
package com.example.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;

import com.fenlerix.nengxiaochongclient.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * 通用工具
 */
public class Utils {

    private static final String TAG = "Utils";

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Starting one interval in the past lets the first call pass even when elapsedRealtime is
     * still below 500.
     */
    private static long lastClickTime = -FAST_CLICK_INTERVAL;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void addLog(String message) {
        Log.d(TAG, message);
    }

    /**
     * 是否全为数字（空串不是）
     */
    public static boolean isNumeric(String str) {
        // In Java, \d matches only ASCII digits by default, so a sign, a decimal point or a space
        // fails the match.
        return str != null && str.matches("\\d+");
    }

    /**
     * 距上次调用不足 500 ms 时为 true
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A blocked call does not move lastClickTime, so of calls at 0, 300 and 600 ms only the
        // first and third pass.
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * 固件下载目录（以 / 结尾），不存在时创建
     */
    public static String createPath(Context context) {
        // Falls back to internal storage when external storage is not available; mkdirs leaves an
        // existing folder as it is.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "firmware");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getFirmware() {
        return createPath(BaseApplication.getAppContext());
    }

    /**
     * 删除目录下的全部文件与子目录，目录本身保留
     */
    public static void deleteFolder(String path) {
        // listFiles gives null for a path that is missing or is not a directory, which also ends
        // the recursion.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete does not remove a folder that
                // still has entries.
                deleteFolder(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * 系统语言名，中文系统为 "中文"
     */
    public static String getSystemLanguage(Context context) {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        // Any Chinese locale gives "中文", since only the language code is compared; other languages
        // give their English name, such as "French".
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? "中文" : locale.getDisplayLanguage(Locale.ENGLISH);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string.
            return "";
        }
    }
}
