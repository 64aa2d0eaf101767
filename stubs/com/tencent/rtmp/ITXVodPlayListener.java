// Stand-in for Tencent rtmp's ITXVodPlayListener (com.tencent.rtmp, unserved): events of a video-on-demand player.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
