/*
 * Draws a list of strings as stacked lines, one per row. All lines shift upward by a vertical
 * offset the caller sets, so the text can be scrolled. Text size, color, line spacing and left
 * margin come from resources at construction.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;

import java.util.List;

/**
 *  描述: 逐行绘制文字列表的视图
 */

public class PortraitView extends View {

    private Paint paint;
    private int xOffset = 0;//x的偏移量
    private int lineSpacing = 0;
    private Context context;
    private float offset = 0;
    private List<String> texts;
    /**
     * Cached by setTexts, and onDraw loops over this count rather than the current list size.
     */
    private int textCount;

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimension(R.dimen.sp_12));
        paint.setColor(ContextCompat.getColor(context,R.color.color_999999));
        lineSpacing = context.getResources().getDimensionPixelSize(R.dimen.dp_36);
        xOffset = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
    }

    /**
     * 设置文字的竖直移动偏移量
     */
    public void setOffset(int offset) {
        this.offset = offset;
        // The value is subtracted from every baseline, so a larger offset moves the text up.
        this.invalidate();
    }


    public void setTexts(List<String> texts) {
        this.texts = texts;
        textCount = texts.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            for (int i = 0; i < textCount; i++) {
                canvas.drawText(texts.get(i), xOffset, context.getResources().getDimensionPixelSize(R.dimen.dp_25) + (i * lineSpacing) - offset, paint);
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.e(e.toString());
        }
    }
}
