/*
 * Turns AppBarLayout offset callbacks into one of the named ScrollState values and passes each one
 * to the subclass through onStateChanged. currentState keeps the last state, so EXPANDED and
 * COLLAPSED are reported only on entry, while SEARCH and IDLE are reported on every offset change.
 */
package com.caltatia.venue.customer.shop.ui;

import android.support.design.widget.AppBarLayout;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * 监听AppBarLayout CollapsingToolbarLayout折叠状态的监听器
 */

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public interface ScrollState {
        String EXPANDED = "EXPANDED"; //展开
        String COLLAPSED = "COLLAPSED"; //关闭
        String IDLE = "IDLE"; //中间态
        String SEARCH = "SEARCH"; //中间态-可搜索
    }

    private String currentState = ScrollState.IDLE;//当前AppBarLayout状态


    /**
     * Declared final, so subclasses implement only onStateChanged.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // Checks run from fully open to fully collapsed. For example, with a scroll range of 300
        // and dp_30 resolving to 90 px, an offset of -300 gives COLLAPSED, -120 gives SEARCH and
        // -40 gives IDLE.
        if (offset == 0) {
            // The reference comparison works because currentState only ever holds these constants.
            // Since the starting state is IDLE, the first offset of 0 is always reported.
            if (currentState != ScrollState.EXPANDED) {
                onStateChanged(appBarLayout, ScrollState.EXPANDED);
            }
            currentState = ScrollState.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != ScrollState.COLLAPSED) {
                onStateChanged(appBarLayout, ScrollState.COLLAPSED);
            }
            currentState = ScrollState.COLLAPSED;
        } else if(Math.abs(offset) >= ResourceUtils.getDimensionPixelSize(appBarLayout.getContext(), R.dimen.dp_30)){
            onStateChanged(appBarLayout, ScrollState.SEARCH);
            currentState = ScrollState.SEARCH;
        }else {
            onStateChanged(appBarLayout, ScrollState.IDLE);
            currentState = ScrollState.IDLE;
        }
    }

    /**
     * @param appBarLayout 发生偏移的AppBarLayout
     * @param state        ScrollState中的状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, String state);

}
