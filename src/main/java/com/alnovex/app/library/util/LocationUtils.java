/*
 * Tells whether location is switched on for the GPS or network provider.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * GPS或网络定位任一开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled. The network provider is checked only when
        // GPS is off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
