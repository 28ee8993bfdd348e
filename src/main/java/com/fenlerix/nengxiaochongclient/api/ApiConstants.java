/*
 * Picks the base URL for each host type from the server stored in MMKV, falling back to system
 * properties. It also gives the environment name and the push alias prefix according to the
 * build's debug flag.
 */
package com.fenlerix.nengxiaochongclient.api;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.fenlerix.nengxiaochongclient.BuildConfig;

/**
 * 服务器地址与运行环境
 */
public class ApiConstants {

    public static final String PRODUCT_ENVIRONMENT = "product_environment";
    public static final String TEST_ENVIRONMENT = "test_environment";

    /**
     * 未选地区时的服务器地址，取自设置 api.host（默认本机）
     */
    public static String getDefaultHost() {
        return System.getProperty("api.host", "http://127.0.0.1:8080/");
    }

    /**
     * 各 HostType 的地址：主服务器取所选地区的 server，视频云取设置 api.video.host（默认同主服务器）
     */
    public static String getHost(int hostType) {
        // An empty stored value means no region has been chosen yet.
        String host = MMKVBase.getInstance().getString(CommonType.SERVER, "");
        if (TextUtils.isEmpty(host)) {
            host = getDefaultHost();
        }
        if (hostType == HostType.TUTK_HOST || hostType == HostType.TUTK_HOST_STREAM) {
            // Video host types use the api.video.host property when it is set and otherwise keep
            // the main host.
            host = System.getProperty("api.video.host", host);
        }
        // Retrofit's baseUrl requires a trailing slash, so one is added when missing.
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getEnvironment() {
        return BuildConfig.DEBUG ? TEST_ENVIRONMENT : PRODUCT_ENVIRONMENT;
    }

    /**
     * 推送别名前缀：正式环境无前缀
     */
    public static String getEnvPrefix() {
        return BuildConfig.DEBUG ? "test_" : "";
    }
}
