/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtil {
    /**
     * 检测当前网络是否可用
     * @param context 上下文对象
     * @return 有网络返回true，无网络返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) return false;
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Only Wi-Fi and cellular count, so an active network on any other transport, such as
            // Ethernet, returns false; whether the internet is actually reachable isn't tested.
            return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        return false;
    }
}
