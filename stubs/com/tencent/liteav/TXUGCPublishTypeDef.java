// Stand-in for Tencent liteav's TXUGCPublishTypeDef (com.tencent.liteav, unserved): the video-publish listener, request and result types.
package com.tencent.liteav;

public class TXUGCPublishTypeDef {

    public interface ITXVideoPublishListener {

        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static final class TXPublishParam {
        /** Upload signature issued by the app's server. */
        public String signature;
        public String videoPath;
        public String coverPath;
        public String fileName;
    }

    /**
     * retCode 0 means uploaded; anything else is an error described by descMsg.
     */
    public static final class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }
}
