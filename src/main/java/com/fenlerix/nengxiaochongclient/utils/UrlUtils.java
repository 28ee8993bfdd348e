/*
 * Checks that a URL has a scheme and a host, appends name=value query parameters, and URL-encodes
 * strings as UTF-8.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * url处理工具类
 */
public class UrlUtils {

    /**
     * 检查URL地址
     * @param url
     * @return
     */
    public static boolean isValidUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Both parts are required, so "mailto:x" has no host and is rejected.
            return uri.getScheme() != null && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 添加URL参数
     * @param baseUrl
     * @param params 格式 name=value
     * @return
     */
    public static String addUrlParams(String baseUrl, String... params) {
        // An invalid base URL is returned unchanged and no parameters are added.
        if (!isValidUrl(baseUrl)) {
            return baseUrl;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();

        for (String param : params) {
            // Splits at the first '=' only, so "a=b=c" adds key "a" with value "b=c"; entries
            // without '=' are skipped, and the builder encodes what it appends.
            String[] parts = param.split("=",2);
            if (parts.length == 2) {
                builder.appendQueryParameter(parts[0], parts[1]);
            }
        }

        return builder.build().toString();
    }

    public static String urlEncode(String str){
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 encoding fails, in which case an empty string is returned
        // instead of the encoded text.
        return "";
    }
}
