/*
 * Checks with fastjson whether a string parses as a JSON object or a JSON array.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class JsonUtils {
    /**
     * 是否是个JSON数据
     */
    public static boolean isJson(String json) {
        if (TextUtils.isEmpty(json)) return false;
        boolean isJSONObject = false;
        boolean isJSONArray = false;
        try {
            // The two parses run independently, so a failure here doesn't skip the array check,
            // and either success makes the result true.
            JSONObject.parseObject(json);
            isJSONObject = true;
        } catch (Exception ignored) {
        }

        try {
            JSONObject.parseArray(json);
            isJSONArray = true;
        } catch (Exception ignored) {
        }
        return isJSONObject || isJSONArray;
    }
}
