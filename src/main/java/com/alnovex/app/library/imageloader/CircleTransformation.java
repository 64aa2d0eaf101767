/*
 * Glide bitmap transformation that crops the largest centred square out of the source and paints
 * it through a shader into a circle on a pooled or newly allocated ARGB_8888 bitmap. getId
 * supplies the key Glide uses for the transformed result.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 圆形图片变形
 */
public class CircleTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The square side is the shorter edge. For a 300x200 source, size is 200, x is 50 and y is
        // 0, so equal strips are cut from each end of the longer edge.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        //抠图
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap of the right size is reused when one exists; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //画圆
        float r = size / 2f;
        // The radius is half the side, so the circle touches all four edges of the square; the
        // target size outWidth and outHeight plays no part.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The key is the class name alone, so every instance reports the same key.
        return getClass().getName();
    }
}
