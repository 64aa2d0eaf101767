/*
 * A SwipeRefreshLayout that inflates view_list_wrapper into itself at construction, so that
 * layout's views become its own children.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.caltatia.venue.customer.R;

public class ListWrapperView extends SwipeRefreshLayout {

    public ListWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_list_wrapper, this, true);
    }


}
