/*
 * Draws a venue seat map from a list of seat records, placing each on a grid cell by its row and
 * column and painting an icon and text chosen by its status code. setSeatData stores the list and
 * two companion views, and loadResources derives the grid size from the last record and loads
 * bitmaps and pixel sizes. onDraw then translates the canvas by translateX and translateY, paints
 * every seat, and passes the absolute translation to the companion views. onTouchEvent clamps the
 * seat size and forwards single-pointer events to a gesture detector whose listener is given this
 * view. The static accessors read and write the private scroll, translation, size and counter
 * fields, and xToColumn, yToRow and getHitRect map view coordinates back to grid cells.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;
import com.caltatia.venue.customer.callback.SeatClickListener;
import com.caltatia.venue.customer.util.DecimalCalculator;

import java.util.List;

/**
 * 座位图的控件
 */

public class SeatView extends View {

    public static double EPSILON = 0.000001;
    /**
     * Records drawn by onDraw, set by setSeatData and returned by getSeatInfos; each record's row
     * and column choose its grid cell.
     */
    public List<CH_seatInfo> seats;
    int reserved = 0;
    /**
     * 可选择座位
     */
    private Bitmap selectableBitmap = null;
    /**
     * 已被选走
     */
    private Bitmap occupiedBitmap = null;
    /**
     * 已选择
     */
    private Bitmap selectedBitmap = null;
    /**
     * 附属方案图标
     */
    private Bitmap linkBitmap;
    /**
     * 无法预定图标
     */
    private Bitmap unreservableBitmap;
    /**
     * 跟随价格走-已选择
     */
    private Bitmap link1Bitmap;
    /**
     * Second canvas that drawSeat also paints on, at the scaled rectangle, and only while
     * drawOnBuffer is true.
     */
    private Canvas bitmapCanvas = null;
    private boolean drawOnBuffer = false;
    private int seatHeight = 0;
    private int seatWidth = 0;
    private int padding = 20;
    private int rowCount;
    private int columnCount;
    /**
     * Multiplier used only by getScaledSeatRect; startScale -1 and pinchScale 1 are the values
     * onTouchEvent restores when a multi-pointer phase ends.
     */
    private double scale = 1.0d;
    private double startScale = -1.0d;
    private double pinchScale = 1.0d;
    /**
     * Set while two or more pointers are down, so the next single-pointer event can reset the
     * pinch state.
     */
    private boolean multiTouch = false;
    /**
     * loadResources fills the minimums and maximums from the same dimensions as the starting seat
     * size; onTouchEvent grows or shrinks the seat size against these bounds.
     */
    private int minSeatHeight = 0;
    private int maxSeatHeight = 0;
    private int minSeatWidth = 0;
    private int maxSeatWidth = 0;

    private SeatClickListener onSeatClickListener = null;
    private int seatCounter = 0;

    private Context context;
    private int iconMargin = 2;

    private Paint paint;
    private int referenceWidth = 50;
    /**
     * Starts at 1500 and changes only through reduceRemaining; volatile, so every thread reads the
     * latest value.
     */
    private volatile int remainingDistance = 1500;
    /**
     * Left inset of the grid: onDraw uses it for contentWidth and then sets it to 0, and
     * onTouchEvent sets it to half a seat width when resizing.
     */
    private int offsetX = 0;
    private int rightMargin = 50;
    private int offsetY = 50;

    private PortraitView portraitView;
    private LandsView landsView;
    /**
     * Canvas translation applied at the start of onDraw; the absolute values go to landsView and
     * portraitView on every frame.
     */
    private float translateX = 0;
    private float translateY = 0;
    /**
     * Scroll offsets, separate from the translation, that xToColumn, yToRow and getHitRect add to
     * turn view coordinates into grid cells.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    private int contentWidth = 0;
    private int contentHeight = 0;

    private boolean scrollEnabled = true;

    GestureDetector gestureDetector;
    /**
     * The listener is given this view; the detector built from it in the constructor receives only
     * the single-pointer events from onTouchEvent.
     */
    private SeatViewGestureListener gestureListener = new SeatViewGestureListener(this);


    public SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, this.gestureListener);
        maxExtent = 1000;
        this.context = context;
    }


    private int maxExtent;

    public SeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 设置座位数据
     */
    public void setSeatData(List<CH_seatInfo> seatInfos, LandsView landsView, PortraitView portraitView) {
        // Resets the gesture listener before the new list is loaded. Both companion views must be
        // non-null, because onDraw calls them on every frame once data is loaded.
        gestureListener.reset(0, this.context);

        this.portraitView = portraitView;
        this.landsView = landsView;


        this.seats = seatInfos;
        // loadResources reads the last record, so seatInfos must be non-empty; an empty list makes
        // seats.get(-1) throw IndexOutOfBoundsException.
        loadResources();
        invalidate();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets the gesture listener as setSeatData does, but keeps the seat list and the loaded
        // resources, then redraws.
        gestureListener.reset(0, this.context);
        invalidate();
    }

    private void loadResources() {
        // Grid size comes from the last record alone, which is taken to hold the highest row and
        // column. Example: a last seat at row 9, column 14 gives rowCount 11 and columnCount 15,
        // so one spare row is added.
        rowCount = seats.get(seats.size() - 1).getRaw() + 2;
        columnCount = seats.get(seats.size() - 1).getColumn() + 1;
        // Each drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        selectableBitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_selectsession_selete3));
        occupiedBitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_selectsession_selete2));
        selectedBitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_selectsession_selete1));
        linkBitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_changg_link));
        unreservableBitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_changg_wufayuding));
        link1Bitmap = toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.ic_changg_link1));

        // Every size is in pixels, converted from dimension resources; padding and offsetY replace
        // their field defaults of 20 and 50.
        padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        maxSeatHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_36);
        maxSeatWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
        minSeatHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_36);
        minSeatWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
        seatHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_36);
        seatWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
        referenceWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_30);
        iconMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        offsetY = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
        // paint is created only here. onDraw skips drawing while the row and column counts are
        // zero, so it never touches paint before this runs.
        paint = new Paint();
        bitmapCanvas = new Canvas();

    }

    public static Bitmap toBitmap(BitmapDrawable bitmapDrawable) {
        return bitmapDrawable.getBitmap();
    }

    /**
     * A null bitmap fills a rectangle in the paint's current color, which is how defective seats
     * appear. The shape goes to the main canvas at the plain rectangle and, only with drawOnBuffer
     * set, to bitmapCanvas at the scaled rectangle.
     */
    private void drawSeat(int x, int y, Bitmap seatBitmap, Canvas canvas, Canvas bitmapCanvas, Paint paint) {
        if (seatBitmap == null) {
            canvas.drawRect(getSeatRect(x, y), paint);
            if (this.drawOnBuffer) {
                bitmapCanvas.drawRect(getScaledSeatRect(x, y), paint);
            }
        } else {
            canvas.drawBitmap(seatBitmap, null, getSeatRect(x, y), paint);
            if (this.drawOnBuffer) {
                bitmapCanvas.drawBitmap(seatBitmap, null, getScaledSeatRect(x, y), paint);

            }
        }
    }

    /**
     * The cell is inset by padding on the left, by twice padding on the top and by half padding on
     * the right, and its bottom reaches half padding past the cell. Example: seatWidth 70,
     * seatHeight 36, padding 2, offsetX 0 and offsetY 1 at column 1, row 0 give left 72, top 5,
     * right 139, bottom 38. Any exception yields an empty Rect.
     */
    private Rect getSeatRect(int column, int row) {
        Rect rect;
        try {
            rect = new Rect(this.offsetX + this.seatWidth * column + this.padding, this.offsetY + this.seatHeight *
                    row + this.padding * 2, this.offsetX + (column + 1) * this.seatWidth - this.padding / 2, offsetY +
                    (row + 1) * this.seatHeight + this.padding / 2);
        } catch (Exception exception) {
            exception.printStackTrace();
            rect = new Rect();
        }
        return rect;
    }

    /**
     * The same cell inset by padding on all four sides, multiplied by scale and shifted 5 pixels
     * right and down; any exception yields an empty Rect.
     */
    private Rect getScaledSeatRect(int column, int row) {
        Rect rect;
        try {
            rect = new Rect((int) (this.scale * (this.offsetX + this.seatWidth * column + this.padding)) + 5, (int) (this.scale * (this.offsetY + this.seatHeight * row + this.padding)) + 5, (int) (this.scale * (this.offsetX + (column + 1) * this.seatWidth - this.padding)) + 5, (int) (this.scale * (this.offsetY + (row + 1) * this.seatHeight - this.padding)) + 5);
        } catch (Exception exception) {
            exception.printStackTrace();
            rect = new Rect();
        }
        return rect;
    }

    private Rect getViewportRect(int x, int y) {
        Rect rect;
        try {
            int height;
            int width = getMeasuredWidth() < contentWidth ? getMeasuredWidth() : contentWidth;
            if (getMeasuredHeight() < contentHeight) {
                height = getMeasuredHeight();
            } else {
                height = contentHeight;
            }
            rect = new Rect((int) (5 + this.scale * x), (int) (5 + this.scale * y), (int) (5 + this.scale * x + width * this.scale), (int) (5 + this.scale * y + height * this.scale));
        } catch (Exception exception) {
            exception.printStackTrace();
            rect = new Rect();
        }
        return rect;
    }

    private void drawStatusIcon(int x, int y, Canvas canvas, Paint paint, Bitmap bm) {
        canvas.drawBitmap(bm, (offsetX + seatWidth * x) + seatWidth - bm.getWidth(), (offsetY + seatHeight * y) + iconMargin, paint);
    }

    /**
     * Places the bitmap's top-left corner a third of the way into the cell, moved right by dp_5;
     * the icon is drawn at its own size, not fitted to the cell.
     */
    private void drawCenterIcon(int x, int y, Canvas canvas, Paint paint, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, offsetX + seatWidth * x + seatWidth / 3 + context.getResources().getDimension(R
                .dimen.dp_5), offsetY + seatHeight * y + seatHeight / 3, paint);
    }

    /**
     * x is the cell's center, which relies on the CENTER alignment set in onDraw; the baseline
     * sits dp_7 below the cell's vertical middle. The text size and color are set on the shared
     * paint and stay in effect for later draws.
     */
    private void drawSeatText(int x, int y, String text, Canvas canvas, Paint paint, int textColor) {
        paint.setTextSize(context.getResources().getDimension(R.dimen.sp_12));
        paint.setColor(textColor);
        canvas.drawText(text, offsetX + seatWidth * x + seatWidth / 2, offsetY + seatHeight * y + seatHeight / 2 +
                context.getResources().getDimension(R.dimen.dp_7), paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both counts stay zero until loadResources runs, so nothing is drawn and neither paint
        // nor the seat list is touched before data arrives.
        if (!(columnCount == 0 || rowCount == 0)) {
            // If the content has moved past its own width or height to the left or top,
            // translation and scroll both go back to zero, so the map returns to its origin.
            if (translateX + contentWidth < 0 || translateY + contentHeight < 0) {
                translateX = 0;
                translateY = 0;
                scrollY = 0;
                scrollX = 0;
            }
            // The translation is checked against contentWidth and contentHeight from the previous
            // frame, which are recomputed just below. Example: seatWidth 70, 15 columns, offsetX 0
            // and rightMargin 50 give contentWidth 1100.
            canvas.translate(translateX, translateY);

            contentWidth = offsetX + (seatWidth * columnCount) + rightMargin;
            contentHeight = seatHeight * rowCount;

            // Zeroed after contentWidth has used it, so seats are laid out from x 0 even after
            // onTouchEvent has set a half-seat offset.
            offsetX = 0;

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLUE);
            for (CH_seatInfo seat : seats) {
                int row = seat.getRaw();
                int column = seat.getColumn();
                // The price becomes a string, DecimalCalculator trims its trailing zeros, and
                // label_default_money formats the result.
                String priceText = context.getString(R.string.label_default_money, DecimalCalculator.trimTrailingZeros
                        (String.valueOf(seat.getPrice())));
                // A status code outside 1 to 5 draws nothing for that seat.
                switch (seat.getStatus()) {
                    case 1://可选择座位
                        // A non-empty booking scheme id swaps in the link icon for a selectable
                        // seat; case 4 does the same with link1Bitmap.
                        drawSeat(column, row, (seat.getBookingSchemeId() != null && !seat.getBookingSchemeId().equals("")) ? linkBitmap : selectableBitmap, canvas, this.bitmapCanvas, paint);
                        drawSeatText(column, row, priceText, canvas, paint, ContextCompat.getColor(context, R.color.color_333333));
                        break;
                    case 2://无法预定座位
                        drawSeat(column, row, occupiedBitmap, canvas, this.bitmapCanvas, paint);
                        drawCenterIcon(column, row, canvas, paint, unreservableBitmap);
                        break;
                    case 3://缺陷座位
                        // The null bitmap makes drawSeat fill the cell with this color.
                        paint.setColor(Color.RED);
                        drawSeat(column, row, null, canvas, this.bitmapCanvas, paint);
                        paint.setColor(Color.RED);
                        break;
                    case 4://已选择
                        drawSeat(column, row, (seat.getBookingSchemeId() != null && !seat.getBookingSchemeId().equals("")) ? link1Bitmap : selectedBitmap, canvas, this.bitmapCanvas, paint);
                        drawSeatText(column, row, priceText, canvas, paint, Color.WHITE);
                        break;
                    case 5://已售座位
                        drawSeat(column, row, occupiedBitmap, canvas, this.bitmapCanvas, paint);
                        drawSeatText(column, row, context.getString(R.string.text_sold), canvas, paint, ContextCompat
                                .getColor(context, R.color.color_white));
                        break;
                }
            }
            // The companion views get the absolute translation on every frame, so they follow the
            // map's pan.
            this.landsView.setScrollOffset(((int) Math.abs(translateX)));
            this.portraitView.setOffset(((int) Math.abs(translateY)));
        }
    }

    /**
     * Static accessors expose the private layout, scroll, translation and counter state of a given
     * SeatView. The setters and the add and subtract helpers return the new value.
     */
    public static int getOffsetX(SeatView seatView) {
        return seatView.offsetX;
    }

    /**
     * Subtracts value and returns the result, with no lower bound, so it can go below zero.
     */
    public static int reduceRemaining(SeatView seatView, int value) {
        seatView.remainingDistance -= value;
        return seatView.remainingDistance;
    }

    public static int getRemaining(SeatView seatView) {
        return seatView.remainingDistance;
    }

    public static void resetLayout(SeatView seatView) {
        seatView.clearLayout();
    }

    private void clearLayout() {

    }

    public static float getTranslateY(SeatView seatView) {
        return seatView.translateY;
    }

    public static float getTranslateX(SeatView seatView) {
        return seatView.translateX;
    }

    public static int getContentHeight(SeatView seatView) {
        return seatView.contentHeight;
    }

    public static int getScrollY(SeatView seatView) {
        return seatView.scrollY;
    }

    public static int getContentWidth(SeatView seatView) {
        return seatView.contentWidth;
    }

    public static int getScrollX(SeatView seatView) {
        return seatView.scrollX;
    }

    public static int getOffsetY(SeatView seatView) {
        return seatView.offsetY;
    }

    public static int getRowCount(SeatView seatView) {
        return seatView.rowCount;
    }

    public static int getRightMargin(SeatView seatView) {
        return seatView.rightMargin;
    }

    @SuppressWarnings("unused")
    public static int getColumnCount(SeatView seatView) {
        return seatView.columnCount;
    }

    public static int addScrollY(SeatView seatView, int value) {
        seatView.scrollY += value;
        return seatView.scrollY;
    }

    public static int getSeatWidth(SeatView seatView) {
        return seatView.seatWidth;
    }

    public static int getSeatWidthValue(SeatView seatView) {
        return seatView.seatWidth;
    }

    public static int addScrollX(SeatView seatView, int value) {
        seatView.scrollX += value;
        return seatView.scrollX;
    }

    public static int getSeatHeight(SeatView seatView) {
        return seatView.seatHeight;
    }

    public static int setScrollY(SeatView seatView, int value) {
        seatView.scrollY = value;
        return seatView.scrollY;
    }

    public static int setScrollX(SeatView seatView, int value) {
        seatView.scrollX = value;
        return seatView.scrollX;
    }

    @SuppressWarnings("unused")
    public static boolean isDrawOnBuffer(SeatView seatView) {
        return seatView.drawOnBuffer;
    }

    public static int getContentHeightAt(SeatView seatView, @SuppressWarnings("UnusedParameters") int x) {
        return seatView.contentHeight;
    }

    /**
     * Returns the counter plus one without storing it; only decrementSeatCounter changes the
     * counter.
     */
    public static int getNextSeatCounter(SeatView seatView) {
        return seatView.seatCounter + 1;
    }

    public static boolean setDrawOnBuffer(SeatView seatView, boolean value) {
        seatView.drawOnBuffer = value;
        return seatView.drawOnBuffer;
    }

    public static float setTranslateX(SeatView seatView, float value) {
        seatView.translateX = value;
        return seatView.translateX;
    }

    public static int getColumnAt(SeatView seatView, int x) {
        return seatView.xToColumn(x);
    }

    /**
     * Adds scrollX, removes offsetX, then divides by seatWidth using integer division. Example:
     * scrollX 100, x 50, offsetX 0 and seatWidth 70 give 150 / 70 = 2. A zero seatWidth, as before
     * loadResources, throws ArithmeticException, which is caught and returns -1.
     */
    private int xToColumn(int x) {
        int column;
        try {
            column = (this.scrollX + x - this.offsetX) / this.seatWidth;
        } catch (Exception exception) {
            exception.printStackTrace();
            column = -1;
        }
        return column;
    }

    public static Rect getSeatRectAt(SeatView seatView, int column, int row) {
        return seatView.getHitRect(column, row);
    }

    /**
     * Touch target for a cell: the cell in content coordinates, moved by the scroll offsets into
     * view coordinates and grown by padding on every side, so it is larger than the drawn seat.
     */
    private Rect getHitRect(int column, int row) {
        Rect rect;
        try {
            rect = new Rect(this.seatWidth * column + this.offsetX - this.scrollX - this.padding, this.offsetY + this.seatHeight * row - this.scrollY - this.padding, this.offsetX + (column + 1) * this.seatWidth - this.scrollX + this.padding, this.offsetY + (row + 1) * this.seatHeight - this.scrollY + this.padding);
        } catch (Exception exception) {
            exception.printStackTrace();
            rect = new Rect();
        }
        return rect;
    }

    public static boolean isScrollEnabled(SeatView seatView) {
        return seatView.scrollEnabled;
    }


    /**
     * Divides in integers before multiplying, so the ratio is truncated. Example: seatWidth 140,
     * referenceWidth 60 and iconMargin 10 give 140 / 60 = 2, then 20.
     */
    private int computePadding() {
        return Math.round(seatWidth / referenceWidth * iconMargin);
    }


    public static float subtractTranslateX(SeatView seatView, float value) {
        seatView.translateX -= value;
        return seatView.translateX;
    }

    public static float setSeatHeight(SeatView seatView, int seatHeight) {
        seatView.seatHeight = seatHeight;
        return seatView.seatHeight;
    }

    public static float subtractTranslateY(SeatView seatView, float distanceY) {
        seatView.translateY -= distanceY;
        return seatView.translateY;
    }

    public static int setSeatWidth(SeatView seatView, int width) {
        seatView.seatWidth = width;
        return seatView.seatWidth;
    }

    public static SeatClickListener getOnSeatClickListener(SeatView seatView) {
        return seatView.onSeatClickListener;
    }

    public static float setTranslateY(SeatView seatView, float value) {
        seatView.translateY = value;
        return seatView.translateY;
    }


    public static int getRowAt(SeatView seatView, int y) {
        return seatView.yToRow(y);
    }

    public static List<CH_seatInfo> getSeatInfos(SeatView seatView) {
        return seatView.seats;
    }

    /**
     * Same mapping as xToColumn on the vertical axis. Example: scrollY 0, y 80, offsetY 1 and
     * seatHeight 36 give 79 / 36 = 2. A zero seatHeight is caught and returns -1.
     */
    private int yToRow(int y) {
        int row;
        try {
            row = (this.scrollY + y - this.offsetY) / this.seatHeight;
        } catch (Exception exception) {
            exception.printStackTrace();
            row = -1;
        }
        return row;
    }


    @SuppressWarnings("UnusedReturnValue")
    public static int setOffsetX(SeatView seatView, int offsetX) {
        seatView.offsetX = offsetX;
        return seatView.offsetX;
    }

    public static int decrementSeatCounter(SeatView seatView) {
        seatView.seatCounter--;
        return seatView.seatCounter;
    }


    public static int getSeatCounter(SeatView seatView) {
        return seatView.seatCounter;
    }

    public static int setRightMargin(SeatView seatView, int value) {
        seatView.rightMargin = value;
        return seatView.rightMargin;
    }

    /**
     * 选择座位
     */
    public void setOnSeatClickListener(SeatClickListener l) {
        this.onSeatClickListener = l;
    }


    /**
     * Only single-pointer events reach the gesture detector; with two or more pointers the event
     * only sets multiTouch. It always returns true, so the view keeps receiving the rest of the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            // The first single-pointer event after a multi-pointer phase turns scrolling off for
            // that event and restores startScale and pinchScale; any later single-pointer event
            // turns scrolling back on.
            if (multiTouch) {
                multiTouch = false;
                scrollEnabled = false;
                startScale = -1d;
                pinchScale = 1d;
            } else {
                scrollEnabled = true;
            }

            // Grows width and height together one pixel per step until both reach their minimums.
            // Each step puts offsetX and rightMargin at half a seat, recomputes padding and
            // returns scroll and translation to zero.
            while (seatWidth < minSeatWidth || seatHeight < minSeatHeight) {
                seatWidth++;
                seatHeight++;
                offsetX = (int) Math.round(seatWidth / 2d);
                rightMargin = offsetX;
                padding = computePadding();
                setScrollX(this, 0);
                setTranslateX(this, 0);
                setScrollY(this, 0);
                setTranslateY(this, 0);
                invalidate();
            }

            // Shrinks the same way until both are within their maximums, but keeps the current
            // scroll and translation.
            while (seatWidth > maxSeatWidth || seatHeight > maxSeatHeight) {
                seatWidth--;
                seatHeight--;


                offsetX = (int) Math.round(seatWidth / 2d);
                rightMargin = offsetX;
                padding = computePadding();


                invalidate();
            }

            this.gestureDetector.onTouchEvent(event);
        } else {
            multiTouch = true;
        }

        return true;
    }

}
