package com.caltatia.venue.customer.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 把控件绘制成Bitmap，用于分享图
 */
public final class ViewCapture {

    private ViewCapture() {
    }

    /**
     * 白色背景截图
     */
    public static Bitmap captureView(View view) {
        return captureView(view, Color.WHITE);
    }

    /**
     * @param backgroundColor 先铺的底色，0为透明
     */
    public static Bitmap captureView(View view, int backgroundColor) {
        // A view that was never laid out (GONE or not attached yet) is measured at its natural size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }
}
