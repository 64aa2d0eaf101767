package com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration;

/**
 * 悬浮标题的显示/隐藏回调
 */
public interface StickyHeadListener {

    /**
     * @param position 当前应悬浮的标题在列表中的位置
     */
    void onShow(int position);

    /**
     * 列表顶部之前没有标题，悬浮标题应隐藏
     */
    void onHide();
}
