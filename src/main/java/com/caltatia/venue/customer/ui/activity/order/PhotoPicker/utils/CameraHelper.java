/*
 * Builds the Intents for taking a photo and for picking one from the gallery, and keeps the path
 * of the file the camera is asked to write. createCameraIntent must run before the camera starts:
 * it creates a timestamped file in the public Pictures folder and records that path in static
 * state. After the result returns, getCurrentPhotoPath gives the path and notifyGallery asks the
 * media scanner to index it. The gallery Intent leaves the stored path untouched.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照和打开相册的 Intent，并记住拍照输出的图片路径
 */
public class CameraHelper {

    /**
     * 拍照期间页面可能被系统回收重建，路径放在静态变量里，重建后新建的 CameraHelper 仍能取到
     */
    private static String currentPhotoPath;

    /**
     * Used for the package manager, the package name, FileProvider and the scan broadcast.
     */
    private final Activity activity;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    private File createImageFile() throws IOException {
        // Names have one-second resolution, so two calls within the same second produce the same
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the folder is absent, so a false result means the folder could
        // not be made. The IOException then reaches the caller of createCameraIntent.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("无法创建图片目录 " + storageDir);
        }
        File image = new File(storageDir, "JPEG_" + timeStamp + ".jpg");
        // The path is stored before the camera writes anything, so it names the intended file even
        // when the user cancels and no photo is saved.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 拍照 Intent，照片写入新建的图片文件；Android 7.0 起经 FileProvider（authority 为 包名.fileprovider）传出
     */
    public Intent createCameraIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This check runs before the file is created. With no camera app, no file is made and the
        // stored path keeps its previous value.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new IOException("没有可用的相机应用");
        }
        File photoFile = createImageFile();
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // EXTRA_OUTPUT makes the camera write the full image into this file, so the result Intent
        // need not carry the image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return intent;
    }

    /**
     * 从系统相册选一张图片的 Intent，结果在 data.getData() 中
     */
    public Intent createGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 拍照完成后通知媒体库扫描新照片，使其出现在相册中
     */
    public void notifyGallery() {
        // There is nothing to scan when no camera Intent has been built since the process started.
        if (currentPhotoPath == null) {
            return;
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(currentPhotoPath)));
        activity.sendBroadcast(scanIntent);
    }

    /**
     * 最近一次拍照的图片路径，未拍照时为 null
     */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
