/*
 * Turns label strings into small tags showing the item text on a rounded background. The
 * background color depends only on the row's position, not on the text.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.ShapeDrawableBuilder;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class VenueLabelAdapter extends HeaderFooterAdapter<String> {
    public VenueLabelAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.layout_service_search_vanue_label;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        TextView tv_vanuelabel = (TextView) holder.findView(viewType, R.id.tv_vanuelabel);
        tv_vanuelabel.setText(getItem(position));
        // Position 1 gets color_ff530f and position 2 gets color_ff9d00. Position 0 and every
        // position from 3 on keep color_0cb0eb, so five labels are colored 0cb0eb, ff530f, ff9d00,
        // 0cb0eb, 0cb0eb.
        int color = ContextCompat.getColor(context,R.color.color_0cb0eb);
        if (position == 1){
            color = ContextCompat.getColor(context,R.color.color_ff530f);
        }else if (position == 2){
            color = ContextCompat.getColor(context,R.color.color_ff9d00);
        }
        // Only the fill color and a corner radius of 4 are set on the drawable; setShape is not
        // called here.
        tv_vanuelabel.setBackground(ShapeDrawableBuilder
                .builder()
                .setSolidColor(color)
                .setCornerRadius(4)
                .build());
    }
}
