/*
 * Creation step one: reuses BaseYqOpeActivity1's event form with the create title, and submit
 * passes eventForm to YqCreateActivity2 under the "DATA" key.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;

import com.caltatia.venue.customer.R;

/**
 * 创建约球-填写约球信息
 */

public class YqCreateActivity1 extends BaseYqOpeActivity1 {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setCenterTitleText(R.string.title_yq_create);
    }

    @Override
    protected void submit() {
        startActivity(YqCreateActivity2.class, "DATA", eventForm);
    }
}
