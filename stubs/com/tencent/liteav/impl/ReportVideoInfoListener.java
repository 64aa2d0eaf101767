// Stand-in for Tencent liteav's ReportVideoInfoListener (com.tencent.liteav.impl, unserved): result of reporting a published video.
package com.tencent.liteav.impl;

public interface ReportVideoInfoListener {

    void onFail(int reason);

    void onSuccess();
}
