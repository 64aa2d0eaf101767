/*
 * Shows a paged list of mutual follows, with pull-to-refresh, load-more, deleting a follow, and
 * opening a user's detail screen. loadFriends fetches the page in pageIndex and appends the
 * results to friendList, which the adapter shares. After each load, updateEmptyView picks the
 * content, the progress-layout empty state, or a separate empty layout, and onFriendsLoaded
 * decides whether load-more stays on. The idle flag is false during a pull-to-refresh or a reload
 * after the last friend is deleted, and while it is false, touches on the list and delete taps are
 * ignored.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.reactivex.Observable;
import retrofit2.Response;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.EachOtherResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.database.entity.FrienBean;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.FriendAdapter;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

public class FriendFragment extends ArgumentFragment {
    @BindView(R.id.rlv_friend)
    RecyclerViewCompat rlvFriend;
    @BindView(R.id.sfl_friend)
    SwipeRefreshLayout sflFriend;
    @BindView(R.id.pfl_friend)
    ProgressLinearLayout pfl_friend;
    @BindView(R.id.frame_layout_empty)
    LinearLayout frameLayoutEmpty;
    /**
     * Zero-based page number sent to the server; refresh, retry and the update event reset it to
     * 0, and load-more increments it.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private FriendAdapter friendAdapter;
    private List<FrienBean> friendList;
    private UserApi2 friendApi;
    /**
     * False while a refresh or post-delete reload is in flight; it is set back to true only in
     * loadFriends' success callback.
     */
    private boolean idle = true;
    /**
     * When true, an empty result shows the progress layout's empty state; deleteFriend sets it
     * false so an emptied list shows frameLayoutEmpty instead, and updateEmptyView restores it.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView(@Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // friendList is created before the adapter because the adapter is given this same list,
        // and later appends are shown through notifyDataSetChanged.
        friendList = new ArrayList<>();
        sflFriend.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_f7525a));
        friendApi = ApiClient.create(UserApi2.class);
        friendAdapter = new FriendAdapter(getActivity(), friendList);
        rlvFriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvFriend.setAdapter(friendAdapter);
        // The first load runs with idle true and pageIndex 0, so it shows the full-screen loading
        // state.
        loadFriends();
    }

    private void onPageIndexChanged(int pageIndex) {

    }

    private void onFriendsLoaded(EachOtherResponse eachOtherResponse) {
        rlvFriend.setLoadMoreFinished(true);
        // A short page means the server has no more: with pageSize 10, a page of 7 disables
        // load-more, while a full page of 10 keeps it on for the next page.
        if (eachOtherResponse == null || eachOtherResponse.getResult() == null || eachOtherResponse.getResult().size() < pageSize) {
            rlvFriend.disableLoadMore();
        } else {
            rlvFriend.setLoadMoreEnabled(true);
        }
    }

    /**
     * 请求数据 如果加载更多提供新数据 如果刷新提供新数据
     */
    private void loadFriends() {
        // The full-screen loader appears only for an idle first-page load; a pull-to-refresh sets
        // idle false and relies on the swipe spinner instead.
        if (idle && pageIndex == 0) {
            pfl_friend.showLoading();
        }
        friendApi.getMutualFollows(pageIndex, pageSize)
                .enqueue(new ApiCallback<EachOtherResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<EachOtherResponse>> call, EachOtherResponse eachOtherResponse) {
                        // Results are appended, never replaced, so callers that want a fresh list
                        // clear friendList and reset pageIndex first.
                        if (eachOtherResponse != null &&
                                eachOtherResponse.getResult() != null &&
                                eachOtherResponse.getResult().size() > 0) {
                            friendList.addAll(eachOtherResponse.getResult());
                            friendAdapter.notifyDataSetChanged();
                            rlvFriend.setVisibility(View.VISIBLE);
                        }
                        // The empty check runs even when nothing was added, so an empty first page
                        // still shows an empty state.
                        updateEmptyView();
                        sflFriend.setRefreshing(false);
                        idle = true;
                        onFriendsLoaded(eachOtherResponse);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<EachOtherResponse>> call, int status, String code, String message) {
                        sflFriend.setRefreshing(false);
                        // The retry clears the list and restarts from page 0, so no partial
                        // earlier pages are kept.
                        pfl_friend.showError(message, "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 0;
                                friendList.clear();
                                friendAdapter.notifyDataSetChanged();
                                loadFriends();
                            }
                        });
                    }
                });
    }

    private void updateEmptyView() {
        // The secondary empty layout is hidden first, so it only appears on the branch that shows
        // it.
        frameLayoutEmpty.setVisibility(View.GONE);
        if (friendList == null || friendList.size() == 0) {
            if (firstLoad) {
                pfl_friend.showEmpty();
            } else {
                frameLayoutEmpty.setVisibility(View.VISIBLE);
                // The flag is reset so that later empty results go back to the progress layout's
                // empty state.
                firstLoad = true;
            }
            return;
        }
        // Reached only with at least one friend loaded.
        pfl_friend.showContent();
    }

    @Override
    protected void initListener() {
        rlvFriend.setOnItemClickListener(new RecyclerViewCompat.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                openActivity(MyDetailActivity.class, "account", friendList.get(position).getAccount());
            }
        });
        //刷新
        sflFriend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied in place rather than replaced, because the adapter holds
                // this same list object.
                if (friendList != null)
                    friendList.removeAll(friendList);
                friendAdapter.notifyDataSetChanged();
                pageIndex = 0;
                // Marking the fragment busy blocks touches and delete taps until the reload
                // succeeds.
                idle = false;
                rlvFriend.setLoadMoreEnabled(true);
                loadFriends();
            }
        });

        //recycleView点击事件
        friendAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                // Delete taps are ignored while a refresh or reload is in flight, which keeps the
                // position valid against friendList.
                if (idle) {
                    switch (childView.getId()) {
                        case R.id.btn_friend_delete:
                            deleteFriend(position);
                            break;
                    }
                }

            }
        });
        rlvFriend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while busy.
                if (!idle) {
                    return true;
                }
                return false;
            }
        });
        rlvFriend.setOnLoadMoreListener(new RecyclerViewCompat.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested and its items are appended to what is already in
                // friendList.
                pageIndex++;
                loadFriends();
            }
        });
    }

    private void deleteFriend(final int position) {
        // The account is taken at tap time, before the request; position is used again to remove
        // the row on success.
        Observable<Response<RespInfo<String>>> o = friendApi.removeFollowing(friendList.get(position).getAccount());
        showLoadingDialog();
        o.compose(bindToLifecycle()).compose(ResponseHandler.
                <String>responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@javax.annotation.Nullable String s) {
                friendList.remove(position);
                // When the last friend is removed, page 0 is reloaded with firstLoad false, so an
                // empty result shows frameLayoutEmpty.
                if (friendList == null || friendList.size() == 0) {
                    pageIndex = 0;
                    idle = false;
                    firstLoad = false;
                    loadFriends();
                }
                friendAdapter.notifyDataSetChanged();
                showShortToast(getString(R.string.text_mydetails_cancelattention));
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // An UPDATE_FRIDEN event drops the loaded list and reloads from page 0; idle is left as it
        // is, so the full-screen loader shows only if no refresh is running.
        if (event.source == EventType.UPDATE_FRIDEN) {
            pageIndex = 0;
            if (friendList != null)
                friendList.removeAll(friendList);
            friendAdapter.notifyDataSetChanged();
            loadFriends();
        }
    }

}
