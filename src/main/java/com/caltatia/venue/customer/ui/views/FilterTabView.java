/*
 * A row of tabs made from the layout's own child views. When inflation finishes, every child gets
 * a click listener that marks only that child selected and reports its index to the
 * OnTabSelectedListener, and onDismiss clears all selections. Selection is shown through each
 * child's selected state.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.ui.controller.filter.FilterTabsController;

/**
 * 描述：筛选tab view
 *
 */
public class FilterTabView extends RelativeLayout implements FilterTabsController.DismissListener {
    /**
     * tab的数量
     */
    private int tabCount;
    /**
     * tab选择监听
     */
    private OnTabSelectedListener tabListener;
    /**
     * 代码创建入口
     *
     * @param context
     */
    public FilterTabView(Context context) {
        super(context, null);
    }
    /**
     * 布局调用入口
     *
     * @param context
     * @param attrs
     */
    public FilterTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取到子view的数量
        tabCount = getChildCount();
        //赋予每个子view的点击效果
        bindClickListeners();
    }
    /**
     * 监听关闭
     */
    @Override
    public void onDismiss() {
        //关闭所有的tab的选中状态
        selectTab(-1);
    }
    /**
     * tab的item的点击事件
     * <1>遍历子控件
     * <2>设置子控件的事件监听
     */
    private void bindClickListeners() {
        // tabCount is taken once when inflation finishes, so a view built only through the
        // constructors keeps 0, and children added later get no listener or selection.
        for (int i = 0; i < tabCount; ++i) {
            // The index is copied into a local that the anonymous listener captures, because the
            // changing loop variable cannot be captured.
            int tabIndex = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener sees the new
                    // state.
                    selectTab(tabIndex);
                    if (tabListener != null) tabListener.onTabSelected(tabIndex);
                }
            });
        }
    }
    /**
     * 选中tab的状态
     *
     * @param index
     */
    private void selectTab(int index) {
        // Passing -1 matches no child, which is how onDismiss deselects all tabs.
        for (int i = 0; i < tabCount; ++i) getChildAt(i).setSelected(index == i);
    }
    /**
     * 设置Tab文本
     *
     * @param text
     * @param tabIndex
     */
    public void setTabText(String text, int tabIndex) {
        View tabView = getChildAt(tabIndex);
        // An out-of-range index gives null from getChildAt, and non-text children are skipped, so
        // neither case changes anything.
        if (tabView instanceof TextView) ((TextView) tabView).setText(text);
    }
    /**
     * 选中tab接口回调
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }
    /**
     * 设置tab监听器
     *
     * @param listener
     */
    public void setChildClickListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }
}
