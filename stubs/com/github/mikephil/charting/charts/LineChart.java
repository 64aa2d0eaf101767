// Stand-in for MPAndroidChart's LineChart (library not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Plain line chart: draws each data set as a line (straight or smoothed) over the axis ranges,
 * with the left axis labels and the x labels every granularity step. No touch gestures, legend,
 * grid or fill.
 */
public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(0xFF666666);
        labelPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept only for its settings and is never drawn here, unlike the library,
     * which draws a right axis unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        // Redraws at once, whereas the library's notifyDataSetChanged only recalculates and leaves
        // the call to invalidate to the caller.
        invalidate();
    }

    /** Accepted for callers; this chart takes no touch gestures. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Accepted for callers; this chart draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Accepted for callers; this chart takes no touch gestures. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Accepted for callers; this chart takes no touch gestures. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Accepted for callers; this chart takes no touch gestures. */
    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        // The range is exactly the data's minimum and maximum; the library's y axis adds spacing
        // above and below the data by default.
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        float textHeight = labelPaint.getTextSize();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelPaint.measureText(
                axisLeft.getFormattedLabel(axisLeft.getAxisMaximum())) + textHeight / 2 : 0);
        float top = getPaddingTop() + textHeight;
        float right = getWidth() - getPaddingRight() - textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textHeight * 2 : 0);
        float xRange = Math.max(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 1e-6f);
        float yRange = Math.max(axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), 1e-6f);
        float xScale = (right - left) / xRange;
        float yScale = (bottom - top) / yRange;

        if (axisLeft.isEnabled() && axisLeft.getGranularity() > 0) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            // A label is drawn at every granularity step here; the library treats granularity as a
            // minimum spacing and chooses the number of labels itself.
            for (float v = axisLeft.getAxisMinimum(); v <= axisLeft.getAxisMaximum(); v += axisLeft.getGranularity()) {
                float y = bottom - (v - axisLeft.getAxisMinimum()) * yScale;
                canvas.drawText(axisLeft.getFormattedLabel(v), left - textHeight / 4, y + textHeight / 3, labelPaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.getGranularity() > 0) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = xAxis.getAxisMinimum(); v <= xAxis.getAxisMaximum(); v += xAxis.getGranularity()) {
                float x = left + (v - xAxis.getAxisMinimum()) * xScale;
                canvas.drawText(xAxis.getFormattedLabel(v), x, bottom + textHeight * 1.5f, labelPaint);
            }
        }

        float density = getResources().getDisplayMetrics().density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = left + (entry.getX() - xAxis.getAxisMinimum()) * xScale;
                float y = bottom - (entry.getY() - axisLeft.getAxisMinimum()) * yScale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.isCubic()) {
                    float midX = (prevX + x) / 2;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
    }
}
