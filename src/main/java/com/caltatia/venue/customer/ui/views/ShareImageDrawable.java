/*
 * Builds a share image by layering three bitmaps: the given background at the origin, the given
 * footer over its top-left corner, and a share icon loaded from resources. The constructor
 * computes the icon position once, and draw only replays the three layers in that order. The
 * intrinsic size is the background's, so views size to it.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.caltatia.venue.customer.R;

public class ShareImageDrawable extends Drawable {
    private Bitmap backgroundBitmap;
    private Bitmap footerBitmap;
    private Bitmap shareIcon;
    private Paint paint;
    private int width;
    private int iconX;
    private int iconY;
    private int height;

    public ShareImageDrawable(Context context,Bitmap backgroundBitmap, Bitmap footerBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        this.footerBitmap = footerBitmap;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        width = backgroundBitmap.getWidth();
        height = backgroundBitmap.getHeight();
        shareIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.step_ic_share_translate);

        // Centres the icon horizontally; for example, background width 1080 and icon width 200
        // give 440.
        iconX = (int) (0.5* (width - shareIcon.getWidth()));
        // Centres the icon vertically in the band below the footer's height. For example, height
        // 1000, footer 600 and icon 100 give 600 + 150 = 750.
        iconY = (int) (footerBitmap.getHeight() + 0.5*(height - footerBitmap.getHeight()-shareIcon.getHeight()));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // Each layer is drawn at an absolute position, so the footer covers the background's
        // top-left region and the icon sits on top of both.
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        canvas.restore();
        canvas.save();
        canvas.drawBitmap(footerBitmap, 0, 0, paint);
        canvas.restore();
        canvas.save();
        canvas.drawBitmap(shareIcon,iconX,iconY,paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter go to the single paint used for all three layers.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
