/*
 * Maps exact server error texts to localized string resources. getErrorStringRes looks the text up
 * in a fixed table, and getErrorString returns the resource's string, or the original text when no
 * entry matches.
 */
package com.fenlerix.nengxiaochongclient.baserx;

import android.content.Context;

import com.fenlerix.nengxiaochongclient.R;

import java.util.Map;

/**
 * 将服务端返回的错误信息映射为本地字符串资源
 */
public class WSHttpErrorCode {

    private static final int ERROR_MSG_NOT_FOUND = R.string.errorMsgUnFound;
    /**
     * Keys must match the server text exactly, including case and spacing. Map.of builds an
     * immutable map and fails at class load if two keys are equal.
     */
    private static final Map<String, Integer> ERROR_STRING_MAP = Map.of(
            "record not found", R.string.record_not_found,
            "no operating device found", R.string.no_operating_device_found,
            "device already bound", R.string.device_already_bound,
            "no devices found", R.string.no_devices_found,
            "Key: 'UpdatedStation.DetailAddress' Error:Field validation for 'DetailAddress' failed on the 'sensitive' tag", R.string.DetailAddress_sensitiveTag,
            "Key: 'UpdatedStation.Name' Error:Field validation for 'Name' failed on the 'sensitive' tag", R.string.Name_sensitiveTag,
            "Key: 'UpdatedStation.Remark' Error:Field validation for 'Remark' failed on the 'sensitive' tag", R.string.Remark_sensitiveTag,
            "station has no devices operated", R.string.station_has_no_devices_operated
    );

    public static int getErrorStringRes(String errorMsg) {
        if (errorMsg == null || errorMsg.isEmpty()) {
            return ERROR_MSG_NOT_FOUND;
        }
        Integer resId = ERROR_STRING_MAP.get(errorMsg);
        // An unknown non-empty message returns the sentinel -1, while a null or empty message
        // returns the errorMsgUnFound resource.
        return resId != null ? resId : -1;
    }

    public static String getErrorString(Context context, String msg) {
        int errorStringRes = getErrorStringRes(msg);
        // For example, "device already bound" gives the device_already_bound string, "timeout" is
        // returned unchanged, and null gives the errorMsgUnFound text.
        if (errorStringRes == -1) {
            return msg;
        }
        return context.getString(errorStringRes);
    }
}
