package com.caltatia.venue.customer.ui.widget.wheelview;

/**
 * 滚轮停在某一项时回调
 */
public interface WheelItemSelectedListener {
    /**
     * @param index 选中项在适配器中的位置
     */
    void onItemSelected(int index);
}
