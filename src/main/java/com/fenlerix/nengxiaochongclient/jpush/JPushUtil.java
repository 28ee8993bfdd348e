/*
 * Wraps JPush setup behind an MMKV flag named isFirstStart. init, requestRequiredPermission and
 * deleteAlias act only when that flag is true; when it is false, init turns device data collection
 * off instead. setAlias binds the push alias to the environment prefix plus the userId. It skips
 * the call when the stored alias_data already equals that value. A shared sequence numbers each
 * alias request so its result callback can be told apart.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.api.ApiConstants;

public class JPushUtil {
    /**
     * Counter shared by setAlias and deleteAlias; it starts at 1 and is incremented after each
     * use.
     */
    private static int sequence = 1;

    public static void init() {
        boolean isFirstStart = MMKVBase.getInstance().getBoolean("isFirstStart", false);
        if (isFirstStart) {
            //日志开关
            boolean debug = !TextUtils.equals("product_environment", ApiConstants.getEnvironment());
            // Debug mode and collection consent are set before JPushInterface.init, so they are in
            // effect when the SDK starts.
            JPushInterface.setDebugMode(debug);
            //是否允许采集设备信息
            JCollectionAuth.setAuth(BaseApplication.getAppContext(), true);
            //初始化JPush
            JPushInterface.init(BaseApplication.getAppContext());
        } else {
            JCollectionAuth.setAuth(BaseApplication.getAppContext(), false);
        }
    }

    public static void requestRequiredPermission(Activity activity) {
        boolean isFirstStart = MMKVBase.getInstance().getBoolean("isFirstStart", false);
        if (isFirstStart) {
            JPushInterface.requestRequiredPermission(activity);
            // From Android 13, posting notifications also needs the POST_NOTIFICATIONS runtime
            // permission. It is requested with request code 1001, and only when it is not already
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            }
        }
    }

    public static void setAlias(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String aliasData = MMKVBase.getInstance().getString("alias_data", null);
        // TagAliasOperatorHelper writes this same prefix-plus-userId form to alias_data after a
        // successful alias call, so a match means the alias is already bound.
        final String alias = ApiConstants.getEnvPrefix() + userId;
        //判断是否是重复设置
        if (TextUtils.isEmpty(aliasData) || !TextUtils.equals(aliasData, alias)) {
            Handler handler = new Handler();
            // The SDK call is delayed by 1000 ms on a Handler bound to the calling thread's
            // Looper; sequence is read and incremented only when the delayed task runs.
            handler.postDelayed(() ->
                            JPushInterface.setAlias(BaseApplication.getAppContext(), sequence++, alias),
                    1000);
        }
    }

    public static void deleteAlias() {
        boolean isFirstStart = MMKVBase.getInstance().getBoolean("isFirstStart", false);
        if (isFirstStart) {
            JPushInterface.deleteAlias(BaseApplication.getAppContext(), sequence++);
        }
    }
}
