// Stand-in for Umeng share's ShareAction (com.umeng.socialize, unserved): a share goes to the platform's client when UMShareAPI has it installed and completes there; to no platform it fails.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * Shares to the platform set with setPlatform: the callback hears onStart, then onResult once the client
     * has it, or onError when no client of that platform is installed.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(platform + " client not installed"));
        }
    }

    /**
     * The board offers the first listed platform. With a board listener the pick goes to it;
     * otherwise this action shares to it.
     */
    public void open() {
        SHARE_MEDIA first = displayList == null || displayList.length == 0 ? null : displayList[0];
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(), first);
        } else {
            setPlatform(first).share();
        }
    }
}
