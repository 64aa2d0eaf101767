/*
 * Shows one account's posts as a paged list with liking, deleting, reporting, picture preview and
 * post detail navigation. newInstance stores the account as an argument; initView reads it, turns
 * pull-to-refresh off, reads the local account and builds the two popups, and initListener wires
 * the row clicks. Loading starts from onVisible when the list is empty and from the listed events,
 * and loadPosts hands results to the base class's setPageData or onRequestFailed. Row clicks
 * record selectedPosition, which the report popup and the delete confirmation later read to find
 * their post.
 */
package com.caltatia.venue.customer.ui.fragment.userposts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.post.PostsResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.post.PostDetailActivity;
import com.caltatia.venue.customer.ui.activity.post.ReportPostActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.user.UserPostsAdapter;
import com.caltatia.venue.customer.ui.dialog.post.ConfirmDeletePostDialog;
import com.caltatia.venue.customer.ui.fragment.base.ProgressListFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.CustomPopup;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用来展示某个用户的动态
 */
public final class UserPostsFragment extends ProgressListFragment {

    /**
     * Argument key under which newInstance stores the account and initView reads it back with
     * getString2.
     */
    public static final String ARG_USER_ACCOUNT = "userAccount";

    /**
     * Account whose posts are listed; loadPosts compares it with currentAccount to choose between
     * the two endpoints.
     */
    private String viewedAccount;
    /**
     * Account read from PreferenceHelper.getUserInfo in initView; posts by this account get the
     * delete popup instead of the report popup.
     */
    private String currentAccount;
    /**
     * Row last tapped through a child view or picture; -1 until then, which the report action
     * checks before acting.
     */
    private int selectedPosition = -1;

    private PostApi postApi;
    private UserApi2 userPostsApi;
    private ConfirmDeletePostDialog deleteDialog;
    private CustomPopup reportPopup;
    private CustomPopup deletePopup;

    /**
     * The account goes into the arguments Bundle rather than a field, so initView reads it from
     * there.
     */
    public static UserPostsFragment newInstance(String userAccount) {
        UserPostsFragment postsListFragment = new UserPostsFragment();
        postsListFragment.setString(ARG_USER_ACCOUNT, userAccount);
        return postsListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createPostsAdapter();
    }

    @Override
    public void requestData() {
        loadPosts();
    }

    /**
     * No initial list is passed; rows arrive only through setPageData after loadPosts.
     */
    protected UserPostsAdapter createPostsAdapter() {
        return new UserPostsAdapter(null);
    }

    protected void openUserDetail(PostBean bean) {
        openActivity(MyDetailActivity.class, "account",
                bean.getUser().getAccount());
    }

    /**
     * Loads only while getItemCount is 0, so returning to a filled list does not reload it;
     * showLoading covers the screen and onRefresh asks for page 0.
     */
    @Override
    protected void onVisible() {
        if (((UserPostsAdapter)adapter).getItemCount() == 0) {
            showLoading();
            onRefresh();
        }
    }

    @Override
    protected void initView(@Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        viewedAccount = getString2(ARG_USER_ACCOUNT);

        postApi = ApiClient.create(PostApi.class);
        userPostsApi = ApiClient.create(UserApi2.class);

        // Pull-to-refresh is switched off: the listener the base class set is removed and the
        // layout disabled, so reloads come only from onVisible and the events below.
        refreshLayout.setInterceptTouchMoveEvent(false);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setEnabled(false);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(context,
                R.dimen.dp_10));

        currentAccount = PreferenceHelper.getUserInfo(context).account;

        deleteDialog = new ConfirmDeletePostDialog();

        reportPopup = new CustomPopup.Builder(context, R.layout.popup_report)
                .setFocusable(true).setOutsideTouchable(true).setAnimationStyle(android.R.style.Animation_Toast)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then reports the stored row only when one was tapped;
                        // without a login LoginActivity opens instead, and otherwise the post id
                        // goes to ReportPostActivity under "moveId".
                        reportPopup.dismiss();
                        switch (v.getId()) {
                            case R.id.tv_report:
                                if (selectedPosition >= 0) {
                                    if (LoginResponse.isLogin(context)) {
                                        PostBean item = ((
                                                UserPostsAdapter)
                                                adapter).getItem(selectedPosition);
                                        Intent intent = new Intent(context,
                                                ReportPostActivity.class);
                                        intent.putExtra("moveId",
                                                item.getId());
                                        startActivity(intent);
                                    } else {
                                        openActivity(LoginActivity.class);
                                    }

                                }
                                break;
                        }
                    }
                }, new int[]{R.id.tv_report}).build();

        deletePopup = new CustomPopup.Builder(context, R.layout.popup_delete)
                .setFocusable(true).setOutsideTouchable(true).setAnimationStyle(android.R.style.Animation_Toast)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePopup.dismiss();
                        switch (v.getId()) {
                            case R.id.tv_delete:
                                // Delete goes through a confirmation dialog whose listener, set in
                                // initListener, performs the request.
                                deleteDialog.show(getChildFragmentManager(),
                                        "delete_dialog");
                                break;
                        }
                    }
                }, new int[]{R.id.tv_delete}).build();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //Set our listeners
        ((UserPostsAdapter)adapter)
                .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                                 int position) {
                        // Stored before the switch so actions started later from the popups opened
                        // by iv_more apply to this row.
                        selectedPosition = position;
                        PostBean item = (PostBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.iv_avatar:
                                openUserDetail(item);
                                break;
                            case R.id.tv_comments_count:
                            case R.id.rv_pictures:
                                openActivity(PostDetailActivity.class,
                                        "postId", item.getId());
                                break;
                            case R.id.iv_more:
                                // Own posts get the delete popup, others the report popup, both
                                // placed below the tapped view and left of it by the converted 48
                                // dp minus 10 px. If dp2px returned 144 and the view sat at x 900,
                                // y 300 with height 60, the popup corner would be at 766, 360.
                                int xOffsetPx = ScreenUtils.dp2px(context, 48.0F);
                                int[] location = new int[2];
                                view.getLocationInWindow(location);

                                if (item.getUser().getAccount().equals(currentAccount)) {
                                    deletePopup.showAtLocation(getActivity().getWindow().getDecorView(),
                                            Gravity.NO_GRAVITY, location[0] - xOffsetPx + 10,
                                            location[1] + view.getHeight());
                                } else {
                                    reportPopup.showAtLocation(getActivity().getWindow().getDecorView(),
                                            Gravity.NO_GRAVITY, location[0] - xOffsetPx + 10,
                                            location[1] + view.getHeight());
                                }
                                break;
                            case R.id.tv_likes_count:
                                // Chooses the request from the row's current isLike flag; the row
                                // is not changed here, only a toast and an event follow success.
                                if (item.isLike()) {
                                    unlikePost(item.getId());
                                } else {
                                    likePost(item.getId());
                                }
                                break;
                        }
                    }
                });

        ((UserPostsAdapter)adapter)
                .setOnPictureClickListener(new UserPostsAdapter.OnPictureClickListener() {
                    @Override
                    public void onClick(int position, int imagePosition, String imagePath) {
                        selectedPosition = position;
                        // Passes every attachment URL of the post together with the tapped index
                        // to PicturePreviewActivity.
                        List<PostBean.AttachmentBean> attachmentBeans =
                                ((UserPostsAdapter)
                                        adapter).getItem(position).getAttachments();
                        ArrayList<String> imagePaths = new ArrayList<String>();
                        for (PostBean.AttachmentBean bean : attachmentBeans) {
                            imagePaths.add(bean.getUrl());
                        }
                        Intent intent = new Intent(context, PicturePreviewActivity.class);
                        intent.putExtra("picturePaths", imagePaths);
                        intent.putExtra("position", imagePosition);
                        startActivity(intent);
                    }
                });

        ((UserPostsAdapter)adapter)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PostBean item = (PostBean) adapter.getItem(position);
                        openActivity(PostDetailActivity.class,
                                "postId", item.getId());
                    }
                });

        // Deletes the post at selectedPosition, which is the row whose more button opened the
        // delete popup.
        deleteDialog.setConfirmListener(new ConfirmDeletePostDialog.ConfirmGuard() {
            @Override
            public boolean onClick() {
                PostBean item =
                        ((UserPostsAdapter)adapter).getItem(selectedPosition);
                deletePost(item.getId());
                return true;
            }
        });
    }

    //区分是别人的moves还是自己的moves
    private void loadPosts() {
        (viewedAccount.equals(currentAccount)
                ? userPostsApi.getMyPosts(getPage(), getPageSize())
                : userPostsApi.getPostsByAccount(getPage(), getPageSize(),
                        viewedAccount))
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<PostsResponse>(){
                    // The page's result list goes to setPageData, which advances the page; a
                    // failure goes to onRequestFailed with the server message.
                    @Override
                    public void onSuccess(@javax.annotation.Nullable PostsResponse response) {
                        setPageData(response.getResult());
                    }

                    @Override
                    public void onFailure(int code, String tag, String errorMsg) {
                        onRequestFailed(errorMsg);
                    }
                });
    }

    private void likePost(String postId) {
        // Blocks with a loading dialog that onComplete closes; success toasts and sends event 29
        // with the post id, failure toasts the server message.
        showLoadingDialog("");

        postApi.addPostLike(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable String result) {
                        showShortToast(R.string.tip_move_like_success);
                        sendEvent(29, postId);
                    }

                    @Override
                    public void onFailure(int code, String tag, String errorMsg) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    private void unlikePost(String postId) {
        // Same flow as likePost but through removePostLike, with its own toast and event 30.
        showLoadingDialog("");
        postApi.removePostLike(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable String result) {
                        showShortToast(R.string.tip_move_delete_like_success);
                        sendEvent(30, postId);
                    }

                    @Override
                    public void onFailure(int code, String tag, String errorMsg) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * On success the row at selectedPosition is removed locally and event 35 is sent, with no
     * reload through setPageData.
     */
    private void deletePost(String postId) {
        showLoadingDialog("");
        postApi.deletePost(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable String result) {
                        showShortToast("删除成功。");
                        sendEvent(35);
                        ((UserPostsAdapter)adapter)
                                .remove(selectedPosition);
                        // Removing the last row leaves the adapter empty, so the empty state is
                        // shown directly.
                        if (((UserPostsAdapter)adapter).getItemCount() == 0) {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(int code, String tag, String errorMsg) {
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onEventReceived(int eventCode, Object data) {
        // Each listed code reloads the list from page 0 through onRefresh, and other codes are
        // ignored; 29, 30 and 35 are also the codes this fragment sends after a like, unlike or
        // delete.
        switch (eventCode) {
            case 14:
            case 28:
            case 29:
            case 30:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 42:
            case 45:
            case 46:
            case 47:
            case 83:
                onRefresh();
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Reloads from page 0 only when the event's source is EventType.UPDATE_MYDATILS.
        if (event.source == EventType.UPDATE_MYDATILS) {
            onRefresh();
        }
    }

}
