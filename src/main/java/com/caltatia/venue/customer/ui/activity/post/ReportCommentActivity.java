/*
 * Report screen for a single comment. It reads the comment id from the launching intent under
 * EXTRA_COMMENT_ID and supplies it, with bug type "3", to the base report activity.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.os.Bundle;

public final class ReportCommentActivity extends BaseReportActivity {
    public static final String EXTRA_COMMENT_ID = "commentId";

    private String commentId;

    @Override
    protected String getBugType() {
        return "3";
    }

    @Override
    protected String getTid() {
        return commentId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("举报评论");
        commentId = getStringExtra(EXTRA_COMMENT_ID);
    }
}
