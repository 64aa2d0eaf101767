/*
 * Shows the venue booking failure screen by giving BaseActivity the failure layout and, after the
 * base view setup, setting the centre title to the failure text.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.os.Bundle;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;

/**
 * 场馆预定失败
 */
public class VenueBookingFailActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_booking_fail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 标题
        setCenterTitleText("预订失败");
    }
}
