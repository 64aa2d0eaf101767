/*
 * Loads a paged list of comments on an image into a list that begins with a count header. Two
 * callbacks, one for the first load and one for pull-to-refresh, share the same success path:
 * parse the items, tell the list whether more pages remain, then either show the empty state or
 * put a TYPE_HEADER item carrying the server's total count in front of the items before handing
 * them to the wrapped adapter. Subclasses supply onTotalCountLoaded, which is told which callback
 * fired, and onLoadFinished, which is tied to the first load only.
 */
package com.caltatia.venue.customer.ui.adapter.altas;

import android.content.Context;

import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.ui.views.BaseListManager;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.List;

public abstract class ImgCommentListManager extends BaseListManager<ImgCommentResp, List<ImgCommentResp>> {
    public ImgCommentListManager(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bindInitRequest(HostLifecycle hostLifecycle) {
        mInitRequest = new ApiCallback<List<ImgCommentResp>>(hostLifecycle) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, RespInfo<List<ImgCommentResp>> listRespInfo) {
                super.onSuccess(call, listRespInfo);
                List<ImgCommentResp> data = parseItems(listRespInfo.data);

                // Loading more is ended when parsing yields null or fewer items than mPageSize;
                // with a page size of 20, 12 items ends it while 20 leaves it open. The count is
                // taken before the header item is added.
                CommonUtils.finishLoadMore(rv, null == data || data.size() < mPageSize);
                mItems = data;
                if (mItems == null || mItems.isEmpty()) {
                    pfl.showEmpty();
                    onDataEmpty();
                } else {
                    ImgCommentResp header = new ImgCommentResp();
                    header.itemType = ImgCommentAdapter.TYPE_HEADER;
                    header.totalCount = listRespInfo.totalCount;
                    // The header goes in at index 0 of the parsed list itself, so parseItems must
                    // return a list that accepts add; ImgCommentAdapter then binds it with the
                    // header layout.
                    mItems.add(0, header);
                    pfl.showContent();
                    mWrappedAdapter.setData(mItems);
                    mWrappedAdapter.notifyDataSetChanged();
                }
                // Runs for both empty and non-empty results, with init true so the subclass can
                // tell the first load from a refresh.
                onTotalCountLoaded(listRespInfo.totalCount, true);
            }

            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, List<ImgCommentResp> resp) {

            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, int errorCode, String errorCodeStr, String msg) {
                // A failure only shows the message; the current items and view state are left as
                // they were.
                ToastUtils2.show(context, msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // onLoadFinished is tied to onFinish of this first-load callback alone; the
                // refresh callback's onFinish instead stops the refresh indicator.
                onLoadFinished();
            }
        };
    }

    @Override
    protected void bindRefreshRequest(HostLifecycle hostLifecycle) {
        mRefreshRequest = new ApiCallback<List<ImgCommentResp>>(hostLifecycle) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, RespInfo<List<ImgCommentResp>> listRespInfo) {
                super.onSuccess(call, listRespInfo);
                // Same success handling as the first load: the parsed items replace the previous
                // list entirely, and onTotalCountLoaded receives false.
                List<ImgCommentResp> data = parseItems(listRespInfo.data);

                CommonUtils.finishLoadMore(rv, null == data || data.size() < mPageSize);
                mItems = data;
                if (mItems == null || mItems.isEmpty()) {
                    pfl.showEmpty();
                    onDataEmpty();
                } else {
                    ImgCommentResp header = new ImgCommentResp();
                    header.itemType = ImgCommentAdapter.TYPE_HEADER;
                    header.totalCount = listRespInfo.totalCount;
                    mItems.add(0, header);
                    pfl.showContent();
                    mWrappedAdapter.setData(mItems);
                    mWrappedAdapter.notifyDataSetChanged();
                }
                onTotalCountLoaded(listRespInfo.totalCount, false);
            }

            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, List<ImgCommentResp> resp) {

            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<List<ImgCommentResp>>> call, int errorCode, String errorCodeStr, String msg) {
                ToastUtils2.show(context, msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                getWrapperView().setRefreshing(false);
            }
        };
    }

    /**
     * init is true when the count comes from the first load and false when it comes from a
     * refresh.
     */
    protected abstract void onTotalCountLoaded(int totalCount, boolean init);
    protected abstract void onLoadFinished();
}
