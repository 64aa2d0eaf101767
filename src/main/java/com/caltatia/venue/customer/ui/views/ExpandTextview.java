/*
 * Draws a block of text with its own line breaking, showing either a collapsed view of at most
 * maxLines lines or the full text. readAttributes fills sizes, colors, icons and spacing from XML,
 * then initPaint derives lineHeight. onMeasure breaks the text with measureLines to count lines
 * and set the height, and onDraw repeats the breaking while drawing. In the collapsed view, when
 * the text needs more lines than allowed, the last line is shortened to fit an ellipsis, the
 * expand text and the expand icon. Tapping the right quarter of the view flips expandState and
 * triggers a new layout and draw; setContent always resets to the collapsed view.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;

/**
 * 可折叠的TextView
 */
public class ExpandTextview extends View {
    /**
     * 日志标签
     */
    public static final String TAG = "ExpandTextview";

    /**
     * 省略的文字
     */
    public static final String ELLIPSIS = "...";

    /**
     * 折叠的显示模式
     */
    public static final int MODE_COLLAPSED = 0;
    /**
     * 展开的显示模式
     */
    public static final int MODE_EXPANDED = 1;
    /**
     * 折叠的行数
     */
    private int maxLines;
    /**
     * 当前折叠模式
     */
    private int expandState = MODE_COLLAPSED;

    /**
     * 文字区域画笔
     */
    private Paint paint = new Paint();

    /**
     * 显示的文字
     */
    private String content;

    /**
     * 展开的文字
     */
    private String expandText;
    /**
     * 闭合文字
     */
    private String collapseText;
    /**
     * 文字大小
     */
    private float contentTextSize;
    /**
     * 文字颜色
     */
    private int contentTextColor;
    /**
     * 展开文字大小
     */
    private float expandTextSize;
    /**
     * 展开文字颜色
     */
    private int expandTextColor;
    /**
     * 行间距
     */
    private float lineSpacing;
    /**
     * View的宽度
     */
    private int viewWidth;
    /**
     * View的高度
     */
    private int viewHeight;
    /**
     * 文本的垂直PADDING
     */
    private int verticalPadding;
    /**
     * FontMetrics中的bottom
     */
    private int fontBottom;
    /**
     * 总行数
     */
    private int lineCount;
    /**
     * 展开区域图标
     */
    private Bitmap expandIcon;
    /**
     * 闭合区域图标
     */
    private Bitmap collapseIcon;
    /**
     * 闭合图标偏移距离
     * <p>当闭合图标显示不下时换行</p>
     */
    private float iconOffset;
    /**
     * 行高（字体行距加行间距）
     */
    private float lineHeight;
    /**
     * 点击区域
     */
    private Rect clickArea;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public ExpandTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // readAttributes must run before initPaint, because lineHeight is built from the content
        // text size and the lineSpacing that it reads.
        readAttributes(context, attrs);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawing methods and the expanded icon check break lines against viewWidth, not
        // against the measure spec width.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without content the default View measuring is used, and onDraw draws nothing.
        if (this.content == null){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //计算文本宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        paint.setTextSize(contentTextSize);
        // The height starts with the font's bottom extent below the last baseline, because each
        // baseline is placed at lineHeight times its 1-based line number.
        int sumHeight = verticalPadding + fontBottom;
        float[] measuredWidth = measureLines(width);

        //如果是折叠模式,测量最大行
        if (expandState == MODE_COLLAPSED) {
            // Each line adds lineHeight truncated to an int; for example 5 lines with maxLines 2
            // and lineHeight 30.6 add 2 * 30 = 60.
            sumHeight += Math.min(lineCount, maxLines) * (int) lineHeight;
            setMeasuredDimension(width, sumHeight);
        } else {
            // measureLines leaves the width of the last line in measuredWidth[0]. If the collapse
            // icon does not fit beside that line, one extra lineHeight is reserved, and
            // drawExpandedContent moves the icon down by the same iconOffset.
            boolean needIcon = measuredWidth[0] + collapseIcon.getWidth() > viewWidth;
            iconOffset = needIcon ? lineHeight : 0;

            sumHeight += (int) (lineCount * lineHeight + iconOffset);

            setMeasuredDimension(width, sumHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content == null) return;

        // Text size and color are reset before each draw because drawCollapsedContent leaves the
        // paint set to the expand text size and color.
        paint.setTextSize(contentTextSize);
        paint.setColor(contentTextColor);
        if (expandState == MODE_COLLAPSED) {
            drawCollapsedContent(canvas);
        } else {
            drawExpandedContent(canvas);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean perform = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int downX = (int) event.getX();
                int downY = (int) event.getY();
                // clickArea stays null until the first draw, and it is an empty rectangle when the
                // collapsed text needs no expand control, so taps then fall through to the default
                // handling.
                if (clickArea != null && clickArea.contains(downX, downY)) {
                    // Bitwise complement turns 0 into -1 and -1 back into 0; every check compares
                    // with MODE_COLLAPSED, so -1 is treated as expanded.
                    this.expandState = ~this.expandState;
                    // requestLayout is needed because the height differs between the two views;
                    // invalidate then redraws with the new state.
                    requestLayout();
                    invalidate();
                    perform = true;
                    break;
                }
                //未点中切换区域时交给父类处理
            default:
                perform = super.onTouchEvent(event);
                break;
        }
        return perform;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint.setTextSize(contentTextSize);
        paint.setColor(contentTextColor);
        // Font spacing is the paint's recommended line distance at contentTextSize; adding
        // lineSpacing gives the distance between consecutive baselines.
        lineHeight = paint.getFontSpacing() + lineSpacing;
    }

    /**
     * 读取属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.ExpandTextview);
        // Without attributes the defaults are 2 collapsed lines, 10sp text sizes and 5dp line
        // spacing, and the icons fall back to the bundled arrow images.
        maxLines = ta.getInt(9, 2);
        Logger.d(TAG, "折叠时最大行数=" + maxLines);
        expandText = ta.getString(7);
        // An absent expand text becomes empty, so measureText and drawText in drawCollapsedContent
        // receive a non-null string.
        if (expandText == null) expandText = "";
        Logger.d(TAG, "展开的文字=" + expandText);
        collapseText = ta.getString(3);
        Logger.d(TAG, "折叠的文字=" + collapseText);
        float defaltTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, context.getResources().getDisplayMetrics());
        Logger.d(TAG, "defaltTextSize=" + defaltTextSize);
        contentTextSize = ta.getDimension(5, defaltTextSize);
        Logger.d(TAG, "contentTextsize=" + contentTextSize);
        contentTextColor = ta.getColor(4, 0x7730343e);
        expandTextSize = ta.getDimension(1, defaltTextSize);
        expandTextColor = ta.getColor(0, 0xc0e96a38);

        paint.setTextSize(contentTextSize);
        paint.setColor(contentTextColor);


        //图标资源需要使用bitmap
        int expandIconId = ta.getResourceId(6, R.mipmap.ic_arrow_down1);
        expandIcon = BitmapFactory.decodeResource(getResources(), expandIconId);
        int collapseIconId = ta.getResourceId(2, R.mipmap.ic_arrow_up);
        collapseIcon = BitmapFactory.decodeResource(getResources(), collapseIconId);
        lineSpacing = ta.getDimension(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, context.getResources().getDisplayMetrics()));

        // fontBottom is taken at the content text size set just above.
        fontBottom = (int) paint.getFontMetrics().bottom;

        // recycle returns the TypedArray, so no value may be read from ta after this point.
        ta.recycle();
    }


    /**
     * 测试文本的行数
     */
    private float[] measureLines(int width) {
        // Breaks the text into lines no wider than width and counts them in lineCount, which
        // onMeasure and drawCollapsedContent read afterwards. A count of zero, for example when
        // width cannot hold one character, stops the loop so it cannot spin forever.
        lineCount = 0;
        int start = 0;
        float[] measuredWidth = new float[]{0};
        while (start < content.length()) {
            int count = paint.breakText(content, start, content.length(), true, width, measuredWidth);
            if (count == 0) break;
            start += count;
            lineCount++;
        }
        return measuredWidth;
    }

    /**
     * 绘制展开的文本
     *
     * @param canvas 画布
     */
    private void drawExpandedContent(Canvas canvas) {
        //展开就是所有文字不折叠
        int start = 0;
        float baseLine = 0;
        int line = 0;
        float[] measuredWidth = new float[]{0};
        int collapseIconWidth = collapseIcon.getWidth();
        int collapseIconHeight = collapseIcon.getHeight();
        while (start < content.length()) {
            // Lines are broken at the full viewWidth and each is drawn at baseline lineHeight
            // times its 1-based line number.
            int count = paint.breakText(content, start, content.length(), true, viewWidth, measuredWidth);
            if (count == 0) break;
            String str = content.substring(start, start + count);
            baseLine = lineHeight * (line + 1);
            canvas.drawText(str, 0, lineHeight * (line + 1), paint);
            start += count;
            line++;
        }

        // The icon sits at the right edge. fontMetrics.top is negative, so adding half of it lifts
        // the icon's center to about half the text height above the last baseline, plus iconOffset
        // when measuring found no room on that line.
        canvas.drawBitmap(collapseIcon, viewWidth - collapseIconWidth, baseLine + iconOffset + (paint.getFontMetrics().top / 2) - collapseIconHeight / 2.0f, paint);
        //点击区域为View右侧四分之一
        clickArea = new Rect((int) (viewWidth * 0.75f), 0, viewWidth, viewHeight);
    }

    /**
     * 绘制折叠的文本
     *
     * @param canvas 画布
     */
    private void drawCollapsedContent(Canvas canvas) {
        float baseLine = 0;
        float[] measuredWidth = new float[]{0};
        int start = 0;
        // The expand control is drawn only when the text needs more lines than maxLines.
        boolean needIcon = lineCount > maxLines;
        int line = 0;
        paint.setTextSize(expandTextSize);
        // The expand text is measured at its own size, and then the paint goes back to the content
        // size for the lines.
        float expandTextWidth = paint.measureText(expandText);
        paint.setTextSize(contentTextSize);
        int expandIconWidth = expandIcon.getWidth();
        int expandIconHeight = expandIcon.getHeight();
        // Exactly maxLines lines are drawn; once the text runs out, breakText returns 0 and empty
        // lines are drawn.
        while (line < maxLines) {
            float availableWidth = viewWidth;
            // Only the last allowed line of over-long text is narrowed. In a 400 px view, with the
            // ellipsis 20 px, the expand text 60 px and the icon 30 px wide, that line breaks at
            // 290 px, leaving room for the ellipsis after it and for the text and icon at the
            // right.
            boolean needEllipsis = line == maxLines - 1 && lineCount > maxLines;
            if (needEllipsis) {
                //最后一行需要空出里ELLIPSIS,和图标的距离
                availableWidth -= paint.measureText(ELLIPSIS) + expandTextWidth + expandIconWidth;
            }

            int count = paint.breakText(content, start, content.length(), true, availableWidth, measuredWidth);

            String text = content.substring(start, start + count);
            if (needEllipsis) {
                text = text + ELLIPSIS;
            }
            baseLine = lineHeight * (line + 1);
            canvas.drawText(text, 0, baseLine, paint);

            start += count;
            line++;
        }

        if (needIcon) {
            //展开文字使用单独的大小和颜色
            paint.setTextSize(expandTextSize);
            paint.setColor(expandTextColor);

            // The expand text ends where the icon starts, on the same baseline as the last content
            // line.
            canvas.drawText(expandText, viewWidth - expandTextWidth - expandIconWidth, baseLine, paint);
            canvas.drawBitmap(expandIcon, viewWidth - expandIconWidth, baseLine + (paint.getFontMetrics().top / 2) - expandIconHeight / 2.0f, paint);
            //点击区域为View右侧四分之一
            clickArea = new Rect((int) (viewWidth * 0.75f), 0, viewWidth, viewHeight);
        } else {
            // An empty rectangle contains no point, so taps are not treated as toggles when all
            // the text fits.
            clickArea = new Rect();
        }
    }

    /**
     * 设置文字
     *
     * @param content 要显示的文字
     */
    public void setContent(String content) {
        this.content = content;
        // New text always starts collapsed, and requestLayout remeasures because the line count
        // may change.
        this.expandState = MODE_COLLAPSED;
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本颜色
     */
    public void setContentTextColor(@ColorRes int colorRes) {
        // Only the color changes, so a redraw is enough without a new layout.
        this.contentTextColor = getResources().getColor(colorRes);
        invalidate();
    }
}
