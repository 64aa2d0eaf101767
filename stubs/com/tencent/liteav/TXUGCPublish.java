// Stand-in for Tencent liteav's TXUGCPublish (com.tencent.liteav, unserved): the cloud upload service is absent, so every publish completes with an error.
package com.tencent.liteav;

import android.content.Context;

public class TXUGCPublish {

    /** Result code of a publish that could not reach the upload service. */
    public static final int ERR_SERVICE_ABSENT = 1001;

    private final Context context;
    private final String customId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customId) {
        this.context = context;
        this.customId = customId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is uploaded: the listener hears at once that the publish failed.
     */
    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (listener != null) {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = ERR_SERVICE_ABSENT;
            result.descMsg = "video upload service not available";
            listener.onPublishComplete(result);
        }
    }

    /**
     * No upload is ever running, so there is nothing to cancel.
     */
    public void canclePublish() {
    }
}
