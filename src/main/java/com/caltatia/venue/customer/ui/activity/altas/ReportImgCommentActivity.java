/*
 * Report screen for an image comment. It sets its own title and gives BaseReportActivity a fixed
 * type code, "4", plus the comment id from the "ID" extra, which AltaPicActivity.onReport
 * supplies.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import android.os.Bundle;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.post.BaseReportActivity;

public final class ReportImgCommentActivity extends BaseReportActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_comment_report);
    }

    @Override
    protected String getBugType() {
        return "4";
    }

    @Override
    protected String getTid() {
        return getStringExtra("ID");
    }
}
