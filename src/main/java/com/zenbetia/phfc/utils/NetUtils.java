/*
 * Reports whether the active network connection is WiFi.
 */
package com.zenbetia.phfc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * 当前是否连着WiFi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network gives null info and thus false; mobile data also gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
