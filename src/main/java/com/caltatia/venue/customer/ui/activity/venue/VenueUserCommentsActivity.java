/*
 * Shows a paged, pull-to-refresh list of user reviews for one venue, whose id arrives as an intent
 * extra. initView sets up the toolbar, page size and API service, then calls requestData, which
 * delegates to loadComments; the base class supplies the page number and size and takes results
 * through handleData or handleLoadError. Tapping a review image opens a picture preview at that
 * image, tapping an avatar opens the author's profile, and tapping the like count toggles the like
 * on the server for a logged-in user or opens login otherwise. Received messages 65 and 66 trigger
 * onRefresh, and message 14 re-requests the current page.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.venue.UserEvaluatesBody;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.venue.UserEvaluateResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.venue.UserEvaluatesAdapter;
import com.caltatia.venue.customer.ui.itemdecoration.ColorDividerDecoration;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class VenueUserCommentsActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2 {
    private VenueApi venueService;
    private String venueId;

    /**
     * Intent extra key for the venue id; it is read once in initView and sent as the target id of
     * every page request.
     */
    public static final String EXTRA_VENUE_ID = "venueId";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_evaluates;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarNavigationIcon(R.mipmap.ic_back_back);
        setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        setCenterTitleTextColor(ContextCompat.getColor(this, R.color.color_black));
        setCenterTitleText("用户评价");

        // Read before requestData below, because loadComments sends venueId as the target of the
        // request.
        venueId = getStringExtra(EXTRA_VENUE_ID);

        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        // Each page request asks for 15 reviews; loadComments reads this back through getPageSize.
        setPageSize(15);

        // Created before requestData, since loadComments and both like handlers call through this
        // service.
        venueService = ApiClient.create(VenueApi.class);
        recyclerView.addItemDecoration(new ColorDividerDecoration(this,1, R.color.color_f6f6f6));

        // loadComments hides this loading state on both success and failure.
        showLoading();
        requestData();

        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void requestData() {
        loadComments();
    }

    /**
     * Protected, so a subclass may override it, but initListener casts adapter to
     * UserEvaluatesAdapter, so whatever this returns must be that type.
     */
    protected UserEvaluatesAdapter newAdapter() {
        return new UserEvaluatesAdapter(R.layout.item_venue_user_comment);
    }

    @Override
    protected void onRequestError(String msg) {
        // Request errors reported by the base class are shown as a short toast.
        showShortToast(msg);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((UserEvaluatesAdapter)adapter).setListener(new UserEvaluatesAdapter.OnImageClickListener() {
            @Override
            public void onClick(View view, int position, int childPosition) {
                // Opens the preview with every image of the tapped review: the comma-separated
                // imgs string is split, so "a.jpg,b.jpg" becomes two paths, and childPosition
                // chooses which one is shown first. If split returns null, no path list is passed
                // and only the position is sent.
                Intent intent = new Intent(VenueUserCommentsActivity.this, PicturePreviewActivity.class);
                UserEvaluateResponse.GoodCommentBean userReviewBean = ((UserEvaluatesAdapter)adapter).getItem(position);
                String urls = userReviewBean.getImgs();
                List<String> pictureList = StringUtils2.split(urls, ",");
                if (null != pictureList) {
                    intent.putExtra("picturePaths", new ArrayList<>(pictureList));
                }
                intent.putExtra("position", childPosition);
                startActivity(intent);
            }
        });
        ((UserEvaluatesAdapter)adapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // view.getId() picks the action; clicks on any other child view match no case and
                // do nothing.
                final UserEvaluateResponse.GoodCommentBean comment = (UserEvaluateResponse.GoodCommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        startActivity(MyDetailActivity.class, "account", comment.getAccount());
                        break;
                    case R.id.tv_likes_count:
                        // Liking needs a login; otherwise the user is sent to LoginActivity and no
                        // request is made.
                        if (LoginResponse.isLogin(VenueUserCommentsActivity.this)) {
                            final String commentId = comment.getId();
                            String attitude = comment.getAttitude();
                            // An attitude of "0" leads to an insert and becomes "1" on success,
                            // "1" leads to a delete and becomes "0"; any other value does nothing.
                            if ("0".equals(attitude)) {
                                showLoading("");
                                venueService.insertAttitude(commentId)
                                        .compose(bindToLifecycle())
                                        .compose(ResponseHandler.responseTransformer())
                                        .subscribe(new CallbackObserver<String>() {
                                            @Override
                                            public void onSuccess(@Nullable String data) {
                                                // The item changes only after the server accepts the
                                                // like, so a failed request leaves the row as it
                                                // was; message 65 carries the comment id, and when
                                                // received here it leads to onRefresh.
                                                comment.setAttitude("1");
                                                adapter.setData(position, comment);

                                                sendMessage(65, commentId);
                                            }

                                            @Override
                                            public void onFailure(int errorType, String code, String msg) {
                                                // On failure the attitude stays unchanged; the toast
                                                // shows the server message and the loading state is
                                                // cleared.
                                                showShortToast(msg);
                                                hideLoading();
                                            }
                                        });

                            } else if ("1".equals(attitude)) {
                                showLoading("");
                                venueService.deleteAttitude(commentId)
                                        .compose(bindToLifecycle())
                                        .compose(ResponseHandler.responseTransformer())
                                        .subscribe(new CallbackObserver<String>() {
                                            @Override
                                            public void onSuccess(@Nullable String data) {
                                                // Mirror of the insert branch: the row switches back
                                                // to "0" only after the delete succeeds, and message
                                                // 66 carries the comment id.
                                                comment.setAttitude("0");
                                                adapter.setData(position, comment);

                                                sendMessage(66, commentId);
                                            }

                                            @Override
                                            public void onFailure(int errorType, String code, String msg) {
                                                showShortToast(msg);
                                                hideLoading();
                                            }
                                        });
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });
    }

    private void loadComments() {
        UserEvaluatesBody userEvaluatesBody = new UserEvaluatesBody();
        // The request carries the base class's current page and the page size from initView, both
        // turned into strings, plus the venue id.
        userEvaluatesBody.setPageNo(StringUtils2.valueOf(getPage()));
        userEvaluatesBody.setPageSize(StringUtils2.valueOf(getPageSize()));
        userEvaluatesBody.setTargetId(venueId);
        venueService.getUserEvaluates(userEvaluatesBody)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<UserEvaluateResponse>() {
                    @Override
                    public void onSuccess(@Nullable UserEvaluateResponse data) {
                        hideLoading();
                        // A null body only hides loading; otherwise the goodComment list is handed
                        // to the base class through handleData.
                        if (null != data) {
                            List<UserEvaluateResponse.GoodCommentBean> userReviewBeen = data.getGoodComment();
                            handleData(userReviewBeen);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Errors go to the base class's handleLoadError rather than straight to a
                        // toast.
                        handleLoadError(msg);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // super runs first so the base class still handles every message before the cases below.
        super.onMessageReceived(what, obj);
        switch (what) {
            case 14:
                // Message 14 calls loadComments with whatever page the base class holds, while 65
                // and 66 go through onRefresh instead.
                loadComments();
                break;
            case 65:
            case 66:
                onRefresh();
                break;
        }
    }
}
