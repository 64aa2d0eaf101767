/*
 * Glide bitmap transformation that redraws the source at its own size with rounded corners,
 * painting it through a shader into a round rectangle on a pooled or newly allocated ARGB_8888
 * bitmap. The radius is given in dp and stored in pixels, and getId folds it into the key Glide
 * uses for the result.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 圆角变形
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float radius = 0f;

    /**
     * @param radius  圆角
     */
    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        // The radius is scaled by the system display density: radius 4 on a density-3 screen gives
        // 12 pixels.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    public RoundedCornersTransformation(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        Bitmap result = null;
        // A null source produces a null result; the target size outWidth and outHeight is never
        // used.
        if (source != null) {
            result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectf = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());//背景框dst
            canvas.drawRoundRect(rectf, radius, radius, paint);//画出圆角背景
        }
        return result;
    }

    @Override
    public String getId() {
        // Including the rounded radius gives different radii different keys, for example the class
        // name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
