/*
 * Groups device and system queries, manufacturer checks that decide whether updates go through an
 * app store, and a self-update flow. downloadAndInstallApk queues a DownloadManager download into
 * a fixed file in the app's external downloads directory. It registers a one-shot completion
 * receiver kept in the caller's one-element array, and on success it calls installApk. installApk
 * accepts the file only if its package name and signing certificates match the installed app, then
 * starts the system installer. The caller must keep passing the same holder array so that any
 * earlier receiver is unregistered first.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenlerix.nengxiaochongclient.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 系统参数工具类.
 */

public class SystemUtil {

    /**
     * 获取当前系统语言
     *
     * @return
     */
    public static String getSystemLanguage() {
        // Gives only the language code of the default locale, for example "zh", without the
        // region.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取当前系统支持语言
     *
     * @return
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取当前系统的版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机厂商
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * get IMEI
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // Returns null when the device offers no telephony service.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        }
        return null;
    }

    public static boolean isXiaomi() {
        // Build.MANUFACTURER is lowercased and must equal the literal exactly; the five checks
        // below follow the same pattern.
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "xiaomi");
    }

    public static boolean isHuawei() {
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "huawei");
    }

    public static boolean isVivo() {
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "vivo");
    }

    public static boolean isOppo() {
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "oppo");
    }

    public static boolean isHonor() {
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "honor");
    }

    public static boolean isMeizu() {
        return TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "meizu");
    }

    public static boolean isInAppStore() {
        return isXiaomi() || isHuawei() || isVivo() || isOppo() || isHonor() || isMeizu();
    }

    /**
     * A null list falls back to the fixed six-manufacturer check. Otherwise the result is true
     * only if some entry equals Build.MANUFACTURER ignoring case, so an empty list gives false and
     * not the fallback.
     */
    public static boolean isAppStoreUpdate(List<String> list) {
        if (list == null) {
            return isInAppStore();
        }
        for (String s : list) {
            if (s != null && s.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInstalledFromGooglePlay(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The installer name is null for sideloaded installs; calling equals on the constant turns
        // that case into false.
        return "com.android.vending".equals(installer);
    }

    /**
     * Opens the market: details page for this package, limited to the Play Store app when it did
     * the install. If starting that intent throws, for example because no app handles market:
     * links, a web page opens instead: the Play page for Play installs, or the download page
     * otherwise.
     */
    public static void openAppStore(Activity activity) {
        boolean installedFromGooglePlay = isInstalledFromGooglePlay(activity);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            if (installedFromGooglePlay) {
                intent.setPackage("com.android.vending");
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            String fallbackUrl = installedFromGooglePlay
                    ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                    : "http://www.vendor.example/download/";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
        }
    }

    /**
     * Returns the DownloadManager id, or -1 when the service is missing or the target file cannot
     * be prepared. downloadReceiverHolder must have at least one slot, and its slot 0 is
     * overwritten.
     */
    public static long downloadAndInstallApk(Activity activity, String url, BroadcastReceiver[] downloadReceiverHolder) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return -1;
        }

        File apkFile = getUpdateApkFile(activity);
        // A file left by an earlier download is deleted first; if it cannot be deleted, the method
        // shows a toast and stops.
        if (apkFile == null || (apkFile.exists() && !apkFile.delete())) {
            Toast.makeText(activity, activity.getString(R.string.下载失败), Toast.LENGTH_SHORT).show();
            return -1;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(activity.getString(R.string.app_name) + "更新");
        request.setDescription("正在下载新版本...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Both this method and installApk take the path from getUpdateApkFile, so the downloaded
        // file and the file that is installed are always the same.
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setMimeType("application/vnd.android.package-archive");

        long downloadId = downloadManager.enqueue(request);
        Toast.makeText(activity, "开始下载更新...", Toast.LENGTH_SHORT).show();

        // Drops any receiver from an earlier call before replacing it, so only the newest download
        // can trigger an install.
        unregisterDownloadReceiver(activity, downloadReceiverHolder);
        downloadReceiverHolder[0] = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so events for other
                // ids are ignored.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completedId != downloadId) {
                    return;
                }
                // Unregistered on the first matching event, which makes the receiver one-shot and
                // clears the holder.
                unregisterDownloadReceiver(activity, downloadReceiverHolder);
                try (Cursor cursor = downloadManager.query(
                        new DownloadManager.Query().setFilterById(downloadId))) {
                    // A missing row, as for a cancelled download, or any status other than
                    // successful shows the failure toast and skips installation.
                    if (cursor == null || !cursor.moveToFirst()
                            || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                            != DownloadManager.STATUS_SUCCESSFUL) {
                        Toast.makeText(activity, activity.getString(R.string.下载失败), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    installApk(activity);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the registerReceiver overload takes an explicit export flag; the receiver is
        // registered as exported so the download service's broadcast can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(downloadReceiverHolder[0], filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(downloadReceiverHolder[0], filter);
        }
        return downloadId;
    }

    private static File getUpdateApkFile(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the null is passed
        // on, and both callers abort on it.
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return downloadDir == null ? null : new File(downloadDir, UPDATE_APK_NAME);
    }

    private static void unregisterDownloadReceiver(Activity activity, BroadcastReceiver[] downloadReceiverHolder) {
        // The null check lets this be called repeatedly, and clearing slot 0 marks that no
        // receiver is registered.
        if (downloadReceiverHolder[0] != null) {
            activity.unregisterReceiver(downloadReceiverHolder[0]);
            downloadReceiverHolder[0] = null;
        }
    }

    public static void installApk(Activity activity) {
        File apkFile = getUpdateApkFile(activity);
        // Rejects a missing or empty file, or one whose package or signatures differ from the
        // installed app, before the installer sees it.
        if (apkFile == null || !apkFile.isFile() || apkFile.length() == 0
                || !isSignedLikeInstalledApp(activity, apkFile)) {
            Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".sample.fileprovider",
                    apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // ClipData together with FLAG_GRANT_READ_URI_PERMISSION grants the installer read
            // access to this content URI.
            intent.setClipData(ClipData.newRawUri("update_apk", apkUri));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        activity.startActivity(intent);
    }

    /**
     * The package names must be equal and the two certificate sets must be equal, ignoring order.
     * An archive signed with only one of the installed app's two certificates therefore returns
     * false, and so does an unknown package.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String UPDATE_APK_NAME = "nengxiaochong.apk";
}
