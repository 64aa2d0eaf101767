// Stand-in for Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk, unserved): the IM service is absent, so profile look-ups answer an error.
package com.tencent.imsdk;

import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private TIMFriendshipManager() {
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        callBack.onError(TIMManager.ERR_SERVICE_ABSENT, TIMManager.DESC_SERVICE_ABSENT);
    }
}
