// Stand-in for Tencent IM SDK's TIMGroupManagerExt (com.tencent.imsdk.ext.group, unserved): the IM service is absent, so group look-ups answer an error.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    private TIMGroupManagerExt() {
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        callBack.onError(TIMManager.ERR_SERVICE_ABSENT, TIMManager.DESC_SERVICE_ABSENT);
    }

    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        callBack.onError(TIMManager.ERR_SERVICE_ABSENT, TIMManager.DESC_SERVICE_ABSENT);
    }
}
