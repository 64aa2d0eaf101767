/*
 * Report screen for a post. After the base view setup it reads the id under EXTRA_MOVE_ID and
 * hands it, with bug type "1", to the base activity's getTid and getBugType hooks.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.os.Bundle;

import com.caltatia.venue.customer.R;

public final class ReportPostActivity extends BaseReportActivity {

    private String moveId;
    public static final String EXTRA_MOVE_ID = "moveId";


    @Override
    protected String getBugType() {
        return "1";
    }

    @Override
    protected String getTid() {
        return moveId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_report_move);
        moveId = getStringExtra(EXTRA_MOVE_ID);
    }


}
