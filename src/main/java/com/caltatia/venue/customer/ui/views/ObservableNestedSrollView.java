/*
 * Scroll view that asks a listener for the next page when a scroll overshoots the bottom edge.
 * Only one request fires per loading cycle. status becomes STATUS_LOADING before the callback, and
 * the caller must pass STATUS_NORMAL to setStatus before another request can fire. markNoMoreData
 * blocks requests until resetNoMoreData is called.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.alnovex.app.library.util.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @desc 此View在滑动到底部时会判断是不是需要加载下一页数据
 */

public class ObservableNestedSrollView extends NestedScrollView {
    private static final String TAG = "MoreNestedSrollView";
    /**
     * Nothing in this class sets it back to STATUS_NORMAL; only setStatus does.
     */
    private @ScrollStatus int status = STATUS_NORMAL;
    /**
     * 没有其他数据了
     */
    private boolean hasNoMoreData;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_LOADING = 1;
    @IntDef({STATUS_NORMAL, STATUS_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollStatus {

    }


    public ObservableNestedSrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Logger.v(TAG, "onOverScrolled:scrollX=" + scrollX + ";scrollY=" + scrollY + ";clampedX=" + clampedX + ";clampedY=" + clampedY);
        // A clamp at the top leaves scrollY at 0, so the positive check limits the trigger to the
        // bottom edge.
        if (scrollY > 0&&clampedY&&status!=STATUS_LOADING) {//滑到底部 且当前不在加载中
            // Without a listener, status stays unchanged, so a listener attached later still gets
            // the next bottom overscroll.
            if (loadMoreListener != null) {
                if(hasNoMoreData){
                    //已经没有更多数据 不可以再加载
                    Logger.d(TAG,"没有更多数据");
                }else{
                    Logger.d(TAG,"加载下一页");
                    // Set before the callback, so further overscroll events while the page loads
                    // are skipped.
                    status=STATUS_LOADING;
                    loadMoreListener.onLoadMore();
                }

            }
        }
    }


    public void setStatus(@ScrollStatus int status) {
        this.status = status;
    }

    /**
     * Until resetNoMoreData is called, this view requests no more loading.
     */
    public void markNoMoreData(){
        hasNoMoreData=true;
    }

    /**
     * For a list that reloads from its first page: loading more is requested again.
     */
    public void resetNoMoreData(){
        hasNoMoreData=false;
    }

    private LoadMoreListener loadMoreListener;

    public void setScrollListerner(LoadMoreListener list) {
        this.loadMoreListener = list;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
