/*
 * Draws one row per entry given to setData. Each row shows its 1-based index, a bar and the pace
 * text. setData parses each pace into seconds and tracks the largest. onMeasure sizes the height
 * from the row count, and onDraw scales each bar by seconds over that largest value.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 配速图：每公里一行，左边是公里数，中间是长度与用时成比例的横条（最快的一公里最短），右边是配速文字。
 * 配速格式为StepUtil.formatMinuteSecond的mm'ss''。
 */
public class StepPsView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * paces and seconds are parallel lists that share an index.
     */
    private final List<String> paces = new ArrayList<>();
    private final List<Integer> seconds = new ArrayList<>();
    private final float rowHeight;
    /**
     * Stays 0 when the list is empty or nothing parses, which onDraw checks before dividing.
     */
    private int maxSeconds;

    public StepPsView(Context context) {
        this(context, null);
    }

    public StepPsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepPsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 28 * density;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        barPaint.setColor(Color.parseColor("#F7525A"));
    }

    /**
     * A null list clears the chart.
     */
    public void setData(List<String> speedArray) {
        paces.clear();
        seconds.clear();
        maxSeconds = 0;
        if (speedArray != null) {
            for (String pace : speedArray) {
                // Text that does not parse still gets a row, with a zero-length bar.
                int value = parseSeconds(pace);
                paces.add(pace);
                seconds.add(value);
                maxSeconds = Math.max(maxSeconds, value);
            }
        }
        // The row count sets the height, so a relayout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * "05'30''" gives 330; text that does not parse gives 0.
     */
    private static int parseSeconds(String pace) {
        if (pace == null) {
            return 0;
        }
        // "12'" splits to just "12" and gives 720, while an empty string fails parseInt and gives
        // 0; only NumberFormatException is caught.
        String[] parts = pace.replace("''", "").split("'");
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 each row is 56px, so five rows need 280px plus vertical padding.
        int height = (int) (rowHeight * paces.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Widths of sample texts reserve the index column and the widest pace; the bar gets what
        // is left between them.
        float labelWidth = textPaint.measureText("00");
        float paceWidth = textPaint.measureText("00'00''");
        // The gap serves as horizontal spacing and as the top and bottom inset, so each bar fills
        // the middle third of its row.
        float gap = rowHeight / 3;
        float barLeft = getPaddingLeft() + labelWidth + gap;
        float barMaxWidth = getWidth() - getPaddingRight() - paceWidth - gap - barLeft;
        // ascent is negative, so this baseline centres the text vertically in the row.
        float textOffset = (rowHeight - textPaint.descent() - textPaint.ascent()) / 2;
        for (int i = 0; i < paces.size(); i++) {
            float top = getPaddingTop() + i * rowHeight;
            canvas.drawText(String.valueOf(i + 1), getPaddingLeft(), top + textOffset, textPaint);
            // With a 330-second entry and a 360-second maximum, the bar is 330/360 of barMaxWidth.
            float barWidth = maxSeconds == 0 ? 0 : barMaxWidth * seconds.get(i) / maxSeconds;
            canvas.drawRect(barLeft, top + gap, barLeft + barWidth, top + rowHeight - gap, barPaint);
            // The pace text follows the end of the bar rather than a fixed column.
            canvas.drawText(paces.get(i), barLeft + barWidth + gap, top + textOffset, textPaint);
        }
    }
}
