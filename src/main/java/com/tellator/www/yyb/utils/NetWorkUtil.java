/*
 * Reports whether the system currently has an active network and that network is connected.
 */
package com.tellator.www.yyb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * 判断是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network gives false rather than an exception.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }
}
