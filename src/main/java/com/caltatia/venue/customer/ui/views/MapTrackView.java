/*
 * Draws a route track from points that are already in view pixel coordinates. Each inner list is
 * one polyline segment. The start marker goes on the first point of the first segment, the end
 * marker on the last point of the last segment, and optional numbered markers show kilometre
 * points. onDraw paints the lines first and the markers after, so the markers sit on top of the
 * lines.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.caltatia.venue.customer.R;

import java.util.List;

public class MapTrackView extends View {
    private List<List<Point>> routes;
    private List<Point> kmPoints;
    private final Paint linePaint;
    private boolean kmVisible = true;
    private final TextPaint numberPaint;


    public MapTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.color_53e1e1));
        // The stroke width is in pixels, 24 regardless of screen density.
        linePaint.setStrokeWidth(24);
        linePaint.setStyle(Paint.Style.STROKE);

        numberPaint = new TextPaint();
        numberPaint.setColor(getResources().getColor(R.color.color_ff8080));
    }



    public void setTrackData(List<List<Point>> routes, List<Point> kmPoints) {
        this.routes = routes;
        this.kmPoints = kmPoints;
        // postInvalidate lets the data be set from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRoutes(canvas);
        drawStartEndMarkers(canvas);
        drawKmMarkers(canvas);

    }

    private void drawKmMarkers(Canvas canvas) {
        // Hidden markers are skipped without clearing the stored points, so setKmVisible can show
        // them again.
        if (kmVisible && kmPoints != null && !kmPoints.isEmpty()) {
            for (int i = 0; i < kmPoints.size(); i++) {
                Point point = kmPoints.get(i);
                Bitmap kmMarker = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_km_count);
                // Markers are anchored at their bottom center, so the point is the marker's tip:
                // the left edge is at x minus half the width and the top is at y minus the full
                // height.
                canvas.drawBitmap(kmMarker, point.x - kmMarker.getWidth() / 2, point.y - kmMarker.getHeight(), linePaint);
                //画文字
                numberPaint.setTextSize(kmMarker.getHeight() / 3);
                float textWidth = numberPaint.measureText((i + 1) + "");
                // Numbers start at 1 and are centered horizontally. The baseline sits 0.45 of the
                // marker height above the point, 27 px for a 60 px marker, inside the marker.
                canvas.drawText((i + 1) + "", point.x - textWidth / 2, point.y - kmMarker.getHeight() * 0.45f, numberPaint);
            }
        }
    }

    private void drawStartEndMarkers(Canvas canvas) {
        if (routes != null && !routes.isEmpty()) {
            // Both markers use the same bottom-center anchoring as the kilometre markers.
            List<Point> firstRoute = routes.get(0);
            Point startPoint = firstRoute.get(0);

            Bitmap markerStart = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_go);
            canvas.drawBitmap(markerStart, startPoint.x - markerStart.getWidth() / 2, startPoint.y - markerStart.getHeight(), linePaint);

            //结束点
            List<Point> lastRoute = routes.get(routes.size() - 1);
            Point endPoint = lastRoute.get(lastRoute.size() - 1);
            Bitmap markerEnd = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end);
            canvas.drawBitmap(markerEnd, endPoint.x - markerEnd.getWidth() / 2, endPoint.y - markerEnd.getHeight(), linePaint);
        }
    }

    private void drawRoutes(Canvas canvas) {
        if (routes != null && !routes.isEmpty()) {

            for (List<Point> partPoints : routes) {
                // Each segment gets its own path, so no line joins the end of one segment to the
                // start of the next; a segment with a single point only moves and draws no visible
                // line.
                Path path = new Path();
                for (int i = 0; i < partPoints.size(); i++) {
                    Point point = partPoints.get(i);
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
        }
    }

    public void setKmVisible(boolean visible) {
        // Unlike postInvalidate, invalidate must be called on the UI thread.
        this.kmVisible = visible;
        invalidate();
    }
}
