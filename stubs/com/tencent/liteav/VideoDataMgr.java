// Stand-in for Tencent liteav's VideoDataMgr (com.tencent.liteav, unserved): the report service is absent, so each report fails.
package com.tencent.liteav;

import com.tencent.liteav.impl.ReportVideoInfoListener;

public class VideoDataMgr {

    /** Reason given to onFail: the report service cannot be reached. */
    public static final int ERR_SERVICE_ABSENT = -1;

    private static final VideoDataMgr INSTANCE = new VideoDataMgr();

    private ReportVideoInfoListener reportVideoInfoListener;

    public static VideoDataMgr getInstance() {
        return INSTANCE;
    }

    private VideoDataMgr() {
    }

    /**
     * One listener at a time; null clears it.
     */
    public void setReportVideoInfoListener(ReportVideoInfoListener listener) {
        reportVideoInfoListener = listener;
    }

    public void reportVideoInfo(String videoId, String videoName) {
        if (reportVideoInfoListener != null) {
            reportVideoInfoListener.onFail(ERR_SERVICE_ABSENT);
        }
    }
}
