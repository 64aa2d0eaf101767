/*
 * Reports connectivity of the active network. Both public methods share getActiveNetworkInfo,
 * which yields null when there is no ConnectivityManager or no active network.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public final class NetworkUtils {
    /**
     * Codes returned by getNetworkType; callers compare against these constants rather than raw
     * numbers.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 11;
    public static final int NETWORK_MOBILE = 12;

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network can be active yet not connected, for example while connecting, so both checks
        // are needed.
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_WIFI, NETWORK_MOBILE(其他已连接网络) 或 NETWORK_NONE
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected())
            return NETWORK_NONE;
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
