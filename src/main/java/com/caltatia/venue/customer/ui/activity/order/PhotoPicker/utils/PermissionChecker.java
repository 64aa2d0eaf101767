/*
 * Checks camera and storage permissions before the photo picker uses them. When any permission in
 * a group is missing, the whole group is requested under that group's request code and false is
 * returned. The caller then waits for the activity's permission result and calls again. True means
 * every permission in the group was already granted.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 拍照和读取相册的权限检查。未授权时发起申请并返回 false，
 * 结果回到 onRequestPermissionsResult（相机 1，存储 3）。
 */
public final class PermissionChecker {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_STORAGE = 3;

    private PermissionChecker() {
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean checkStoragePermission(Activity activity) {
        return check(activity, REQUEST_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Stops at the first missing permission but requests the full list, not just that one. For
     * example, with read granted and write denied, both are requested again under code 3.
     */
    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
