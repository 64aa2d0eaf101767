/*
 * Fixes the parent class to VERTICAL so callers pass only a context; horizontal lists need
 * DividerItemDecoration directly.
 */
package com.caltatia.venue.customer.ui.itemdecoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 纵向列表的系统默认分割线(android:listDivider)，画在每一项的下方
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
