/*
 * Converts BD-09 coordinates to GCJ-02 and opens route planning in one of two external map apps.
 * Each open method packs its arguments as query parameters on that app's URI scheme and passes the
 * URI to startMap, which targets that app's package only; isAppInstalled lets callers check the
 * package first.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 地图坐标转换和第三方地图导航
 */
public class MapHelper {
    /**
     * Pi scaled by 3000/180, the angle factor for the small sine and cosine corrections below.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标(BD-09)转高德/国测局坐标(GCJ-02)
     *
     * @return {纬度, 经度}
     */
    public double[] convert(double lat, double lon) {
        // The input is shifted back by 0.0065 in longitude and 0.006 in latitude, then turned into
        // a radius z and angle theta that each get a small correction before being turned back.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Example: lat 0.006 and lon 0.0065 give x = y = 0, so z is 0 and both results come out as
        // zero. Latitude, from the sine, comes first.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开百度地图路线规划
     *
     * @param origin      起点，如"latlng:纬度,经度|name:名称"
     * @param destination 终点，格式同起点
     * @param mode        driving/transit/walking/riding
     * @param coordType   坐标类型，如bd09
     * @param sy          路线偏好，可为空
     * @param src         调用方标识
     */
    public void openBaiduNavigation(Context context, String origin, String destination, String mode,
                                    String originRegion, String destinationRegion, String region,
                                    String coordType, String sy, String src) {
        // Every parameter is appended in this fixed order, each value encoded by the URI builder.
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", origin)
                .appendQueryParameter("destination", destination)
                .appendQueryParameter("mode", mode)
                .appendQueryParameter("origin_region", originRegion)
                .appendQueryParameter("destination_region", destinationRegion)
                .appendQueryParameter("region", region)
                .appendQueryParameter("coord_type", coordType)
                .appendQueryParameter("sy", sy)
                .appendQueryParameter("src", src)
                .build();
        startMap(context, uri, "com.baidu.BaiduMap");
    }

    /**
     * 打开高德地图路线规划，起点为空时从当前位置出发
     *
     * @param t   出行方式，0驾车
     * @param dev 起终点是否偏移，0为GCJ-02坐标无需偏移
     */
    public void openAmapNavigation(Context context, String sourceApplication, String sid, String slat,
                                   String slon, String sname, String did, String dlat, String dlon,
                                   String dname, String t, String dev) {
        Uri uri = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("sourceApplication", sourceApplication)
                .appendQueryParameter("sid", sid)
                .appendQueryParameter("slat", slat)
                .appendQueryParameter("slon", slon)
                .appendQueryParameter("sname", sname)
                .appendQueryParameter("did", did)
                .appendQueryParameter("dlat", dlat)
                .appendQueryParameter("dlon", dlon)
                .appendQueryParameter("dname", dname)
                .appendQueryParameter("dev", dev)
                .appendQueryParameter("t", t)
                .build();
        startMap(context, uri, "com.autonavi.minimap");
    }

    private void startMap(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the package set, startActivity throws ActivityNotFoundException when that app is
        // absent, which isAppInstalled can rule out beforehand.
        intent.setPackage(packageName);
        // The new-task flag lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
