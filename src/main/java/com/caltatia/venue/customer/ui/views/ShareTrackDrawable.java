/*
 * Composes a share card from a top bitmap, a bottom bitmap overlapping it, a side bitmap across
 * their seam, and a share icon from resources scaled to the top's width, all clipped to a rounded
 * rectangle. The constructor fixes the scale, the overall height and the clip path from the bitmap
 * sizes, and draw reuses them. The intrinsic width is the top bitmap's width.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;

/**
 * @desc 分享轨迹图的背景
 */
public class ShareTrackDrawable extends Drawable {

    public static final String TAG = "TrackDrawable";

    private Bitmap topBitmap;
    private Bitmap bottomBitmap;
    private Bitmap sideBitmap;
    private Bitmap shareIcon;
    private final Paint paint = new Paint();
    private int width, height;
    private final Path clipPath;
    private final float scale;
    /**
     * 15dp converted to pixels; it serves as both the corner radius and the overlap between the
     * top and bottom bitmaps.
     */
    private int offset;
    private Context context;

    public ShareTrackDrawable(Context context, Bitmap topBitmap, Bitmap bottomBitmap, Bitmap sideBitmap) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        this.topBitmap = topBitmap;
        this.bottomBitmap = bottomBitmap;
        this.sideBitmap=sideBitmap;
        this.context = context;
        offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 15, context.getResources().getDisplayMetrics());

        // The icon is scaled so its width equals the top bitmap's; for example, top width 1080 and
        // icon width 540 give 2.
        shareIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bj_fenxiang);
        // 按宽度缩放
        scale = (topBitmap.getWidth() + 0f) / shareIcon.getWidth();
        Logger.d(TAG, "分享图片的缩放比例:" + scale);
        width = topBitmap.getWidth();
        // Height stacks the top, the bottom and the scaled icon, minus the overlap. For example,
        // top 800, bottom 400, icon 200 scaled by 2 and offset 45 give 1555.
        height = (int) (topBitmap.getHeight() + bottomBitmap.getHeight()
                +shareIcon.getHeight()*scale
                -offset);
        clipPath = new Path();
        // The clip covers the whole drawable with corners of radius offset.
        clipPath.addRoundRect(0, 0, width, height,  offset, offset, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // saveCount lets restoreToCount undo the clip once drawing ends.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        // The bottom bitmap starts offset pixels above the top bitmap's lower edge, so the two
        // overlap.
        canvas.drawBitmap(bottomBitmap,0,topBitmap.getHeight()-offset,paint);
        // The side bitmap is inset from the left by a third of its own height and straddles the
        // seam, with a third of its height above it.
        canvas.drawBitmap(sideBitmap,sideBitmap.getHeight()/3,topBitmap.getHeight()-sideBitmap.getHeight()/3-offset,paint);
        Matrix iconMatrix = new Matrix();
        iconMatrix.setScale(scale, scale);
        // Scaling first and then translating places the icon right under the bottom bitmap, so its
        // lower edge lands exactly at the computed height.
        iconMatrix.postTranslate(0,(topBitmap.getHeight()+bottomBitmap.getHeight()-offset));
        canvas.drawBitmap(shareIcon,iconMatrix,paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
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
