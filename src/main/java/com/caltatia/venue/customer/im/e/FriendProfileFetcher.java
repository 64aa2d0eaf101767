/*
 * Fetches one user's profile through the IM SDK friendship manager and hands the first profile
 * returned to a caller-supplied callback. The request is asynchronous, so the callback runs later
 * from the SDK's result callback. On error or an empty result the callback is never invoked, and
 * the caller gets no failure signal.
 */
package com.caltatia.venue.customer.im.e;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取好友资料
 */

public class FriendProfileFetcher {
    /**
     * Created lazily on first getInstance call and then reused.
     */
    static FriendProfileFetcher instance;
    public static FriendProfileFetcher getInstance() {
        if (instance == null)
            instance = new FriendProfileFetcher();
        return instance;
    }

    public interface ProfileCallback {
        void onProfileFetched(TIMUserProfile userProfile);
    }

    /**
     * Wraps the single id in a one-element list because the SDK call takes a batch of users.
     */
    public void fetchProfile(final String userId, final ProfileCallback profileCallback) {
        List<String> users = new ArrayList<>();
        users.add(userId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The SDK delivers an untyped object, which is cast to a list of profiles here.
                handleProfiles((List) data);
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are only logged, so callers waiting on profileCallback get no notice of
                // them.
                Logger.e("获取组信息失败：code:" + code + "   描述：" + desc);
            }

            public void handleProfiles(List<TIMUserProfile> users) {

                // Null or empty results are ignored, and only the first profile is passed on.
                if (users != null && users.size() > 0) {
                    TIMUserProfile user = users.get(0);
                    if (profileCallback != null) {
                        profileCallback.onProfileFetched(user);
                    }
                }
            }
        });
    }

}
