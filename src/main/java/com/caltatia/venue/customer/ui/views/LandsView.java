/*
 * Draws a horizontal row of text labels, one per item, that slides left as scrollOffset grows,
 * plus a fixed label near the left edge. setItems supplies the labels, and setScrollOffset moves
 * the row and redraws. Positions come from dimension resources read in initPaints and during each
 * draw.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.caltatia.venue.customer.R;

import java.util.List;

public class LandsView extends View {
    private Paint textPaint, backgroundPaint,selectedTextPaint;
    private Context context;
    private Bitmap background;
    private NinePatch ninePatch;
    private List<String> items;
    private int itemCount;
    private int leftOffset = 0;
    private int itemWidth = 0;
    /**
     * The number of pixels subtracted from every item position; setScrollOffset assigns it and
     * redraws.
     */
    public float scrollOffset = 0;

    public LandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public void initPaints() {
        textPaint = new Paint();
        backgroundPaint=new Paint();
        selectedTextPaint=new Paint();
        // Centered alignment makes each x passed to drawText the middle of its label.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.sp_12));

        textPaint.setColor(ContextCompat.getColor(context,R.color.color_999999));


        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextSize(context.getResources().getDimension(R.dimen.sp_12));
        selectedTextPaint.setColor(ContextCompat.getColor(context,R.color.color_333333));

        backgroundPaint.setColor(ContextCompat.getColor(context,R.color.color_f6f6f6));

        itemWidth=context.getResources().getDimensionPixelSize(R.dimen.dp_67);

        this.leftOffset=context.getResources().getDimensionPixelSize(R.dimen.dp_55);
        background =BitmapFactory.decodeResource(getResources(),R.drawable.bg_selectsession_areas);
        ninePatch=new NinePatch(background,background.getNinePatchChunk(),null);
    }

    public void setScrollOffset(int offset) {
        this.scrollOffset=offset;
        invalidate();
    }

    public void setItems(List<String> timeList) {
        this.items=timeList;
        // No redraw is requested here, so the new labels appear on the next draw; itemCount is
        // fixed to the list size at this call.
        itemCount = items.size();


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Before setItems, itemCount is 0, so only the fixed label is drawn.
            for (int i = 0; i < itemCount; i++) {
                // Item i is centered at leftOffset + (itemWidth + dp_3) * i - scrollOffset +
                // itemWidth / 2. With leftOffset 80, itemWidth 100, a gap of 6 and an offset of
                // 50, item 2 sits at 80 + 212 - 50 + 50 = 292.
                canvas.drawText(items.get(i), leftOffset + (itemWidth+context.getResources().getDimensionPixelSize(R.dimen.dp_3)) * i - scrollOffset+ itemWidth/2, context.getResources().getDimension(R.dimen.dp_20), textPaint);

            }
            // The fixed label is drawn after the items, so it lies on top of any item scrolled
            // beneath it.
            canvas.drawText(context.getString(R.string.text_site), context.getResources().getDimension(R.dimen.dp_30), context.getResources().getDimension(R.dimen.dp_20), textPaint);
        }catch (Exception e){
        }


    }


}
