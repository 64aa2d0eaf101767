/*
 * Feeds a list of tag strings to a FlowLayout, inflating one TextView per tag from item_venue_tag
 * and showing its text trimmed.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;

import java.util.List;

/**
 * 场馆标签
 */

public final class VenueTagAdapter extends TagAdapter<String> {

    private final LayoutInflater inflater;

    public VenueTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {
        // The layout's root must be a TextView for this cast. The parent is passed with
        // attachToRoot false, so the view comes back unattached for the caller to place.
        TextView tv = (TextView) inflater.inflate(R.layout.item_venue_tag, parent, false);
        // Trimming drops surrounding spaces, so " WiFi " shows as "WiFi".
        tv.setText(getItem(position).trim());
        return tv;
    }
}
