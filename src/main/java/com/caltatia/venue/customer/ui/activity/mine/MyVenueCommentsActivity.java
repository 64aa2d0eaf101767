/*
 * Lists the user's venue comments in a refreshable, paged list inherited from the base class.
 * Pages come from UserCenterApi using the base class's page number and size, and each result goes
 * to handleData. Tapping an item opens the append-comment dialog, a delete confirmation, the
 * venue's home or an image preview. A confirmed delete calls the server and, on success, sends
 * message 92, which this activity answers by refreshing. pendingDeleteId carries the id from the
 * tap to the confirmation.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.bean.request.mine.UserVenueCommentsBody;
import com.caltatia.venue.customer.bean.response.mine.MyVenueCommentsResponse;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.mine.MyVenueCommentAdapter;
import com.caltatia.venue.customer.ui.dialog.AlertDialogFragment;
import com.caltatia.venue.customer.ui.dialog.venue.VenueAppendCommentDialog;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * description ： 我的评价
 */

public final class MyVenueCommentsActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity {

    /**
     * Only one id is held, so the item whose delete was tapped last is the one deleted on
     * confirmation.
     */
    private String pendingDeleteId;
    private UserCenterApi commentService;
    private AlertDialogFragment deleteDialog;
    /**
     * One instance serves every item; each tap overwrites its commentId argument before showing
     * it.
     */
    private VenueAppendCommentDialog appendCommentDialog;

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // Returning a MyVenueCommentAdapter makes the base adapter field that type, which the
        // casts in initListener rely on.
        return createAdapter2();
    }

    @Override
    public void requestData() {
        loadComments();
    }

    protected MyVenueCommentAdapter createAdapter2() {
        return new MyVenueCommentAdapter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_venue_comments;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("我的评价");
        // Created before requestData, because loadComments uses it.
        commentService = ApiClient.create(UserCenterApi.class);
        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        showLoading();
        requestData();

        // initListener attaches the confirm listener to this dialog, so it depends on initView
        // having created the dialog first.
        deleteDialog = new AlertDialogFragment();
        deleteDialog.setTitle("删除提示");
        deleteDialog.setMessage("确认要删除吗？");
        appendCommentDialog = new VenueAppendCommentDialog();
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((MyVenueCommentAdapter) adapter).setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                MyVenueCommentsResponse response = ((MyVenueCommentAdapter) adapter).getItem(position);
                switch (childViewId) {
                    case R.id.tv_comment:
                        appendCommentDialog.setStringArg("commentId", response.getId());
                        appendCommentDialog.show(getSupportFragmentManager(), "dialog");
                        break;
                    case R.id.tv_delete:
                        // The delete request runs only after the dialog is confirmed.
                        pendingDeleteId = response.getId();
                        deleteDialog.show(getSupportFragmentManager(), "delete_dialog");
                        break;
                    case R.id.tv_venue_name:
                        //打开场地主页
                        CommonUtils.openVenueHome(MyVenueCommentsActivity.this, response.getTargetId(), "1");
                        break;
                }
            }
        });
        ((MyVenueCommentAdapter) adapter).setClickListener(new MyVenueCommentAdapter.OnCommentImageClickListener() {
            @Override
            public void onClick(View view, int position, int imagePosition) {
                Intent intent = new Intent(MyVenueCommentsActivity.this, PicturePreviewActivity.class);
                // Splits the comma-separated image list: "a.jpg,b.jpg" gives two paths, and
                // imagePosition 1 then selects the second one.
                List<String> list = StringUtils2.split(((MyVenueCommentAdapter) adapter).getItem(position).getImgs(), ",");
                if (list != null) {
                    // Copying into an ArrayList gives putExtra a Serializable list. A null split
                    // leaves the paths extra out, but the position is still passed.
                    intent.putExtra("picturePaths", new ArrayList<>(list));
                }
                intent.putExtra("position", imagePosition);
                startActivity(intent);
            }
        });
        deleteDialog.setOnConfirmListener(new AlertDialogFragment.OnConfirmListener() {
            @Override
            public boolean onClick() {
                deleteComment(pendingDeleteId);
                return true;
            }
        });
    }

    @Override
    protected void onRequestError(String detail) {
        showShortToast(detail);
    }

    private void loadComments() {
        UserVenueCommentsBody commentsBody = new UserVenueCommentsBody();
        // Page number and size come from the base class's paging state.
        commentsBody.pageNo = getPage();
        commentsBody.pageSize = getPageSize();
        // bindToLifecycle ties the request to the activity lifecycle, so it does not outlive the
        // activity.
        commentService.getMyVenueComments(commentsBody).compose(bindToLifecycle()).compose(ResponseHandler.<List<MyVenueCommentsResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<MyVenueCommentsResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<MyVenueCommentsResponse> dataList) {
                        // dataList may be null and is passed on as it is.
                        handleData(dataList);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Load failures go to the base error handling with the server message.
                        handleLoadError(msg);
                    }
                });
    }

    private void deleteComment(String id) {
        // The loading indicator shown here is hidden only in onComplete.
        showLoading("");
        commentService.deleteMyJudge(id).compose(bindToLifecycle()).compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        showShortToast("删除成功");
                        // Message 92 tells this list (and any other listener) to refresh, as after an
                        // appended comment.
                        sendMessage(92);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Any other message value is ignored.
        switch (what) {
            // Message 92 reloads the list: sent after an appended comment and after a delete.
            case 92:
                onRefresh();
                break;
        }
    }
}
