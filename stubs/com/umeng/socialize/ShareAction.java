// Stand-in for Umeng share's ShareAction (com.umeng.socialize, unserved): no share service and no client app is present, so every share reports "not installed".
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
     * Shares to the platform set with setPlatform: the callback hears onStart, then onError.
     */
    public void share() {
        reportNotInstalled(platform);
    }

    /**
     * The board offers the first listed platform. With a board listener the pick goes to it (the
     * share it then starts reports that the client is not installed); otherwise the callback hears
     * that the platform is not installed.
     */
    public void open() {
        SHARE_MEDIA first = displayList == null || displayList.length == 0 ? null : displayList[0];
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(), first);
        } else {
            reportNotInstalled(first);
        }
    }

    private void reportNotInstalled(SHARE_MEDIA platform) {
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new Throwable(platform + " client not installed"));
        }
    }
}
