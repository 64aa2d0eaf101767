/*
 * Converts drawables to bitmaps and saves a downloaded image to the shared Pictures directory.
 * saveImageFromUrl loads the URL as a bitmap through Glide and hands it to saveToPictures, which
 * writes a JPEG file and asks the media scanner to index it; a toast then reports success or
 * failure.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 按Drawable的固有大小绘制成Bitmap，BitmapDrawable直接取其Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap object is returned, not a copy, so recycling it also
            // affects the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
        // getting a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the passed drawable as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 下载网络图片保存到系统相册目录(Pictures)，完成后提示结果。需要存储权限。
     */
    public static void saveImageFromUrl(Context context, String url) {
        // Holding the application context keeps the pending load and its toasts from referring to
        // the calling page after it closes.
        final Context appContext = context.getApplicationContext();
        Glide.with(appContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                boolean saved = saveToPictures(appContext, resource);
                ToastUtils2.show(appContext, saved ? R.string.tip_picture_save_success : R.string.tip_picture_save_failure);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtils2.show(appContext, R.string.tip_picture_save_failure);
            }
        });
    }

    private static boolean saveToPictures(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Fails early when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The name is built from the current time in milliseconds; the JPEG is written at quality
        // 100.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 通知图库扫描新文件
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Reached only when writing raised no IOException, so the scan broadcast goes out for
        // written files only.
        return true;
    }
}
