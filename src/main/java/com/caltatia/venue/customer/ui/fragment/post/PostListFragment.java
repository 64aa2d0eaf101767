/*
 * Shows one paged feed of posts. Its kind (all, followed, hot or nearby) is fixed by the int that
 * newInstance or newNearInstance stores under KEY_MOVE_TYPE, and initView reads it back.
 * requestData and onVisible lead to loadPosts, which picks the matching PostApi call and hands
 * each page to setPageData; when the user is logged out, the followed feed shows an empty view
 * instead. Taps on a post record its position in selectedPosition, which the report popup, the
 * delete dialog and deletePost read later to find the post. Like, unlike and delete report success
 * through sendEvent, and onEventReceived reloads the list for a set of event codes.
 */
package com.caltatia.venue.customer.ui.fragment.post;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.post.PostsResponse;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.post.PostDetailActivity;
import com.caltatia.venue.customer.ui.activity.post.ReportPostActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.post.PostsAdapter;
import com.caltatia.venue.customer.ui.dialog.post.ConfirmDeletePostDialog;
import com.caltatia.venue.customer.ui.fragment.OnPageSelectedListener;
import com.caltatia.venue.customer.ui.fragment.base.ProgressListFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.CommonPopupWindow;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.progressview.OnEmptyClickListener;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class PostListFragment extends ProgressListFragment {
    public static final int TYPE_ALL = 1; //全部
    public static final int TYPE_FOLLOW = 2;  //跟随
    public static final int TYPE_HOT = 3;       //热门
    public static final int TYPE_NEAR = 4;     //附近
    /**
     * Argument keys; the factory methods write these values, and initView and loadPosts read them.
     */
    public static final String KEY_MOVE_TYPE = "moveType";

    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    /**
     * Assigned at the end of initView; used only to set the action for a click on the empty view.
     */
    ProgressFrameLayout progressLayout2;

    /**
     * Restricts the factory arguments to the four TYPE_ constants at source level; with SOURCE
     * retention it has no effect at run time.
     */
    @IntDef({TYPE_ALL, TYPE_FOLLOW, TYPE_HOT, TYPE_NEAR})
    @Retention(RetentionPolicy.SOURCE)
    @interface MoveType {
    }

    private int moveType;
    /**
     * Adapter position of the post last tapped, and -1 until the first tap, which the report
     * action checks before reading an item. The delete dialog and the attachment handler read it
     * too, so a later tap on another post changes which post they act on.
     */
    private int selectedPosition = -1;
    private PostApi postService;
    private CommonPopupWindow deletePopup;
    private CommonPopupWindow reportPopup;
    private ConfirmDeletePostDialog deleteDialog;
    /**
     * Account of the signed-in user, refreshed in onStart and compared with each post's author to
     * choose between the delete and report menus.
     */
    private String currentAccount;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createPostsAdapter();
    }

    /**
     * Only the type is stored here. Nearby feeds should use newNearInstance, because loadPosts
     * reads KEY_LON and KEY_LAT for TYPE_NEAR.
     */
    public static PostListFragment newInstance(@MoveType int moveType) {
        PostListFragment instance = new PostListFragment();
        instance.setInt(KEY_MOVE_TYPE, moveType);
        return instance;
    }

    public static PostListFragment newNearInstance(@MoveType int moveType, double lon, double lat) {
        PostListFragment instance = new PostListFragment();
        instance.setInt(KEY_MOVE_TYPE, moveType);
        instance.setDouble(KEY_LON, lon);
        instance.setDouble(KEY_LAT, lat);
        return instance;
    }

    /**
     * The followed feed needs a login; without one it shows the empty view and makes no request.
     * Every other type loads straight away.
     */
    @Override
    public void requestData() {
        if (moveType == TYPE_FOLLOW) {
            if (LoginResponse.isLogin(context)) {
                loadPosts();
            } else {
                showEmptyView();
            }
        } else {
            loadPosts();
        }
    }

    protected PostsAdapter createPostsAdapter() {
        return new PostsAdapter(null);
    }

    /**
     * Loads only when the adapter holds no posts, so returning to a tab that already has data does
     * not refetch it.
     */
    @Override
    protected void onVisible() {
        if(((PostsAdapter) adapter).getItemCount()==0){
            showLoading();
            onRefresh();
        }
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        // The type is read first because the adapter mode and the refresh switch below depend on
        // it.
        moveType = getInt(KEY_MOVE_TYPE);
        postService = ApiClient.create(PostApi.class);
        refreshLayout.setInterceptTouchMoveEvent(false);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(context,
                        0,
                        R.dimen.dp_10,
                        R.dimen.dp_10));
        // Nearby posts use distance mode 1 in the adapter. Pull-to-refresh turned off here for a
        // logged-out followed feed is turned back on by event 14 in onEventReceived.
        if (moveType == TYPE_NEAR)
            ((PostsAdapter) adapter).setDistanceMode(1);
        else if(moveType==TYPE_FOLLOW&&!LoginResponse.isLogin(context)){// 如果用户未登录,就关闭这个开关
            refreshLayout.setEnabled(false);
        }
        deleteDialog = new ConfirmDeletePostDialog();

        // Shown for posts by other accounts. The report item needs a tapped post (selectedPosition
        // >= 0) and a login; a logged-out user goes to LoginActivity instead.
        reportPopup = new CommonPopupWindow.Builder(context, R.layout.popup_report)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(android.R.style.Animation_Toast)
                .setOnChildClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();

                        switch (v.getId()) {
                            case R.id.tv_report:
                                if (selectedPosition >= 0) {
                                    if (LoginResponse.isLogin(context)) {
                                        PostBean postBean = (PostBean) ((PostsAdapter) adapter).getItem(selectedPosition);
                                        Intent intent = new Intent(context, ReportPostActivity.class);
                                        intent.putExtra("moveId",postBean.getId());
                                        startActivity(intent);
                                    } else {
                                        openActivity(LoginActivity.class);
                                    }
                                }
                                break;
                        }
                    }
                }, R.id.tv_report)
                .create();

        // Shown for the user's own posts. Its delete item only opens the confirmation dialog; the
        // listener set in initListener performs the delete.
        deletePopup = new CommonPopupWindow.Builder(context, R.layout.popup_delete)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(android.R.style.Animation_Toast)
                .setOnChildClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePopup.dismiss();

                        switch (v.getId()) {
                            case R.id.tv_delete:
                                deleteDialog.show(getChildFragmentManager(), "delete_dialog");
                                break;
                        }
                    }
                }, R.id.tv_delete)
                .create();
         progressLayout2 = (ProgressFrameLayout) findView(R.id.progressFrameLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every start, so the choice between the delete and report menus follows the
        // account stored at that time.
        currentAccount= PreferenceHelper.getUserInfo(context).account;
    }

    /**
     * Shows the empty state and makes a tap on it ask the host fragment, if setHostFragment
     * supplied one, to select page 1.
     */
    private void showEmptyView(){
        showEmpty();
        progressLayout2.setEmptyClickListen(new OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                if (hostFragment != null) hostFragment.onPageSelected(1);
            }
        });
    }

    protected void openUserDetail(PostBean bean) {
        openActivity(MyDetailActivity.class, "account", bean.getUser().getAccount());
    }

    /**
     * Registers the adapter's click handlers and the delete dialog's confirm listener; the dialog
     * used here is the one created in initView.
     */
    @Override
    protected void initListener() {
        super.initListener();
        ((PostsAdapter) adapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded on every child tap, so the popups and the delete dialog opened
                // afterwards act on this post.
                selectedPosition = position;
                PostBean item = (PostBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        openUserDetail(item);
                        break;
                    case R.id.iv_more:  //弹出更多  判断是否可以删除
                        // Places the menu 48dp to the left of the more button plus 10px, and just
                        // below it. For example, with the button at x = 600 and 48dp equal to
                        // 144px, the popup's left edge lands at 600 - 144 + 10 = 466.
                        int defWidth =  com.alnovex.app.library.util.ScreenUtils.dp2px(context, 48);
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        // Posts whose author account equals currentAccount get the delete menu;
                        // all other posts get the report menu.
                        if (item.getUser().getAccount().equals(currentAccount)){
                            deletePopup.showAtLocation(getActivity().getWindow().getDecorView(),
                                    Gravity.NO_GRAVITY,
                                    location[0] - defWidth + 10,
                                    location[1] + view.getHeight());
                        }else {
                            reportPopup.showAtLocation(getActivity().getWindow().getDecorView(),
                                    Gravity.NO_GRAVITY,
                                    location[0] - defWidth + 10,
                                    location[1] + view.getHeight());
                        }
                        break;
                    case R.id.tv_likes_count: //点赞数
                        // The post's current like state picks the call: a liked post is unliked,
                        // and an unliked post is liked.
                        if (item.isLike()) {
                            unlikePost(item.getId());
                        } else {
                            likePost(item.getId());
                        }
                        break;
                    case R.id.rv_pictures:
                    case R.id.tv_comments_count:
                        openActivity(PostDetailActivity.class, "postId", item.getId());
                        break;
                }
            }
        });

        ((PostsAdapter) adapter).setAttachmentClickListener(new PostsAdapter.AttachmentClickListener() {
            @Override
            public void onClick(int selectedPosition, int position, String attachment) {
                PostListFragment.this.selectedPosition = selectedPosition;
                List<PostBean.AttachmentBean> attachments = ((PostBean) ((PostsAdapter) adapter).getItem(selectedPosition)).getAttachments();
                List<String> picturePaths = new ArrayList<>();
                for (PostBean.AttachmentBean picture : attachments) {
                    picturePaths.add(picture.getUrl());
                }

                Intent intent = new Intent(context, PicturePreviewActivity.class);
                // The cast matches the putExtra overload that takes an ArrayList<String>; the list
                // is already an ArrayList.
                intent.putExtra("picturePaths", (ArrayList<String>) picturePaths);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        ((PostsAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PostBean post = (PostBean) adapter.getItem(position);
                openActivity(PostDetailActivity.class, "postId", post.getId());
            }
        });

        deleteDialog.setConfirmListener(new ConfirmDeletePostDialog.ConfirmGuard() {
            @Override
            public boolean onClick() {
                // Deletes whichever post selectedPosition points at when the dialog is confirmed.
                deletePost(((PostBean) ((PostsAdapter) adapter).getItem(selectedPosition)).getId());
                return true;
            }
        });
    }

    @Override
    protected void onEmptyData() {
        super.onEmptyData();
        // This text replaces the empty message for every feed type, and a tap on the empty view
        // asks the host to select page 1.
        setEmptyContent("点击右下角发布按钮发一条动态吧");
        if(progressLayout2!=null)
        progressLayout2.setEmptyClickListen(new OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                if (hostFragment != null) hostFragment.onPageSelected(1);
            }
        });
    }

    private void loadPosts() {
        // Stays null for a type outside the four constants, and in that case no request is made.
        Observable<retrofit2.Response<com.alnovex.app.library.bean.RespInfo<PostsResponse>>> observable = null;
        if (moveType == TYPE_ALL) {
            observable = postService.getAllPosts(getPage(), getPageSize());
        } else if (moveType == TYPE_FOLLOW) {
            observable = postService.getCaredPosts(getPage(), getPageSize());
        } else if (moveType == TYPE_HOT) {
            observable = postService.getHotPosts(getPage(), getPageSize());
        }else if(moveType == TYPE_NEAR){
            // The coordinates are sent as strings built from the doubles stored by
            // newNearInstance, so a feed created without a stored location asks for posts near 0,
            // 0.
            observable = postService.getNearbyPosts(StringUtils2.valueOf(getDouble(KEY_LON)),StringUtils2.valueOf(getDouble(KEY_LAT)),getPage(), getPageSize());
        }
        if (observable != null) {
            // bindToLifecycle ties the subscription to the fragment's lifecycle, and
            // responseTransformer turns the raw response into the onSuccess or onFailure calls
            // below.
            observable.compose(this.bindToLifecycle()) .compose(ResponseHandler.responseTransformer()) .subscribe(new com.caltatia.venue.customer.callback.CallbackObserver<PostsResponse>() {
                @Override
                public void onSuccess(@javax.annotation.Nullable PostsResponse result) {
                    setPageData(result.getResult());
                }

                @Override
                public void onFailure(int code,String errorCode, String msg) {
                    onRequestFailed(msg);
                    // Server error code 10043 additionally switches to the empty view with the
                    // no-followed-users title, after the usual failure handling.
                    if("10043".equals(errorCode)){   //不能请求
                        showEmptyView();
                        setEmptyTitleRes(R.string.tip_no_follow_users);
                    }
                }
            });
        }
    }

    private void likePost(final String postId) {
        showLoadingDialog("");
        postService.addPostLike(postId).compose(bindToLifecycle()) .compose(ResponseHandler.responseTransformer()) .subscribe(new com.caltatia.venue.customer.callback.CallbackObserver<String>() {
            @Override
            public void onSuccess(@javax.annotation.Nullable String result) {
                showShortToast(R.string.tip_move_like_success);
                // Event 29 carries the post id, and onEventReceived below handles code 29 by
                // refreshing the list.
                sendEvent(29, postId);
            }

            @Override
            public void onFailure(int code,String error, String msg) {
                showShortToast(msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    private void unlikePost(final String postId) {
        showLoadingDialog("");
        postService.removePostLike(postId).compose(bindToLifecycle()) .compose(ResponseHandler.responseTransformer()) .subscribe(new com.caltatia.venue.customer.callback.CallbackObserver<String>() {
            @Override
            public void onSuccess(@javax.annotation.Nullable String result) {
                showShortToast(R.string.tip_move_delete_like_success);
                // Event 30 carries the post id, and onEventReceived below handles code 30 by
                // refreshing the list.
                sendEvent(30, postId);
            }

            @Override
            public void onFailure(int code,String error, String msg) {
                showShortToast(msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    private void deletePost(final String postId) {
        showLoadingDialog("");
        postService.deletePost(postId).compose(bindToLifecycle()) .compose(ResponseHandler.responseTransformer()) .subscribe(new com.caltatia.venue.customer.callback.CallbackObserver<String>() {
            @Override
            public void onSuccess(@javax.annotation.Nullable String result) {
                showShortToast("删除成功。");
                // Event 35 is sent before the item at selectedPosition is removed locally; if that
                // removal empties the list, the empty view is shown.
                sendEvent(35);
                ((PostsAdapter) adapter).remove(selectedPosition);
                if(((PostsAdapter) adapter).getItemCount()==0){
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(int code,String error, String msg) {
                showShortToast(msg);
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Code 14 re-enables pull-to-refresh on the followed feed and code 45 disables it; both then
     * refresh, as does each code in the shared group. Codes 29, 30 and 35 in that group are the
     * ones this class sends after a like, an unlike or a delete.
     */
    @Override
    protected void onEventReceived(int eventCode, Object o) {
        switch (eventCode) {
            case 14:
                if(moveType==TYPE_FOLLOW){   //如果是我的关注页面
                    refreshLayout.setEnabled(true);
                }
                onRefresh();
                break;
            case 45:
                if(moveType==TYPE_FOLLOW){
                    refreshLayout.setEnabled(false);
                }
                onRefresh();
                break;
            case 28:
            case 29:
            case 30:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 42:
            case 46:
            case 47:
            case 83:
                onRefresh();
                break;
            default:break;
        }
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Only UPDATE_MYDATILS events trigger a refresh; all other ActionEvents are ignored.
        if (event.source == EventType.UPDATE_MYDATILS) {
            onRefresh();
        }
    }
    /**
     * Set by the owner through setHostFragment and may stay null, so each use checks it first.
     */
    OnPageSelectedListener hostFragment;

    public void setHostFragment(OnPageSelectedListener listener) {
        this.hostFragment = listener;
    }
}
