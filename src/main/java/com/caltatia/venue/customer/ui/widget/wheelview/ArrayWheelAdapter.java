/*
 * Supplies WheelView with the row count, the text of each row and a width hint in characters.
 */
package com.caltatia.venue.customer.ui.widget.wheelview;

import java.util.List;

/**
 * 列表数据的滚轮适配器，每项显示其 toString()
 *
 * @param <T> 项的类型
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;
    /**
     * 项文字的最大长度(字符数)，WheelView 按它估算宽度
     */
    private final int length;

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        // A null list counts as empty, so getItem then returns null for every index.
        return items == null ? 0 : items.size();
    }

    /**
     * 越界时返回 null
     */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // String.valueOf turns a null element into the text null rather than throwing.
        return String.valueOf(items.get(index));
    }

    public int getMaximumLength() {
        return length;
    }
}
