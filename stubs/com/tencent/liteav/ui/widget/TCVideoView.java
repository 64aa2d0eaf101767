// Stand-in for Tencent liteav's TCVideoView (com.tencent.liteav.ui.widget, unserved): the view a player draws video into; with no player it stays blank.
package com.tencent.liteav.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TCVideoView extends FrameLayout {

    public TCVideoView(Context context) {
        super(context);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when the host screen goes away: drops whatever was drawn in the view.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
