/*
 * Holds the header view that stays over the top of a list. The stored position keeps showSticky
 * from refilling the same header on every scroll. The stored offset keeps scrollChild from
 * translating children again when nothing has changed. reset clears both, so the next showSticky
 * fills the header again.
 */
package com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 盖在列表顶部的悬浮标题容器。标题内容由StickyDataCallback按列表位置填充，下一个标题顶上来时
 * StickyItemDecoration调用scrollChild把标题往上推。
 */
public class StickyHeadContainer extends FrameLayout {

    /**
     * 当前显示的标题位置，-1表示还没有填充过
     */
    private int dataPosition = -1;
    /**
     * The translation applied to every child; 0 when the header is not pushed.
     */
    private int offset;
    private StickyDataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(StickyDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * 显示position处的标题，位置不变时不重复填充
     */
    public void showSticky(int position) {
        // Only a change of position reaches the callback. With no callback set, the position is
        // still recorded, so a callback set later fills nothing until the position changes or
        // reset runs.
        if (position != dataPosition) {
            dataPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    /**
     * 清除已填充的位置并复位偏移，下次showSticky会重新填充
     */
    public void reset() {
        dataPosition = -1;
        // List positions are never -1, so the next showSticky always refills.
        scrollChild(0);
    }

    /**
     * 把标题向上平移offset(<=0)像素
     */
    public void scrollChild(int offset) {
        // Skipped when the offset is unchanged. A child added after a translation stays at 0 until
        // the offset changes again.
        if (this.offset != offset) {
            this.offset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                // Translation moves only the drawing; the container's own layout and height stay
                // the same.
                getChildAt(i).setTranslationY(offset);
            }
        }
    }

    public int getChildHeight() {
        // The first child's height, which is the header itself; with no child, the container's own
        // height.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : getHeight();
    }

    public interface StickyDataCallback {
        void onDataChange(int position);
    }
}
