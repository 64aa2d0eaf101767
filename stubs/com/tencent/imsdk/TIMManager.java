// Stand-in for Tencent IM SDK's TIMManager (com.tencent.imsdk, unserved): the IM service is absent, so calls answer an error.
package com.tencent.imsdk;

public class TIMManager {

    /**
     * Code and text every IM stand-in answers with: no IM service, so nobody is logged in.
     */
    public static final int ERR_SERVICE_ABSENT = 6013;
    public static final String DESC_SERVICE_ABSENT = "IM service not available";

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private TIMManager() {
    }

    public void logout(TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onError(ERR_SERVICE_ABSENT, DESC_SERVICE_ABSENT);
        }
    }
}
