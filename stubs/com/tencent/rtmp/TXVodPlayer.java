// Stand-in for Tencent rtmp's TXVodPlayer (com.tencent.rtmp, unserved): the video player is absent, so nothing ever plays and the view stays blank.
package com.tencent.rtmp;

import android.content.Context;
import android.view.View;

public class TXVodPlayer {

    private final Context context;
    private boolean loop;
    private boolean mute;
    private boolean autoPlay;
    private View playerView;
    private TXVodPlayConfig config;
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(View playerView) {
        this.playerView = playerView;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Returns -1: there is no player to start, and no play event follows.
     */
    public int startPlay(String playUrl) {
        return -1;
    }

    public void resume() {
    }

    public void seek(int time) {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
