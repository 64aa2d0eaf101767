/*
 * Searches users by nickname and lets the user follow one from the results. initData creates the
 * API client and one shared request object, then loads the first page. Each search writes the
 * trimmed text into that request and reloads from the first page. The inner list manager pages
 * through searchFriends with the current request, opens a user's detail screen on row click, and
 * sends a follow request when the follow button is tapped. A successful follow updates both the
 * item's data and the button.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.bean.request.mine.my.UserSearchReq;
import com.caltatia.venue.customer.bean.response.mine.My.UserSearchResp;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.home.BaseSearchActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.UserSearchAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import javax.annotation.Nullable;

public class UserSearchActivity extends BaseSearchActivity {
    private UserApi2 userApi;
    /**
     * This request object is shared between search, which changes the nickname, and loadListData,
     * which sends it for every page. Later pages therefore reuse the last nickname entered.
     */
    private UserSearchReq request;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        headerBar.setHintText("请输入用户昵称查找");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userApi = ApiClient.create(UserApi2.class);
        request = new UserSearchReq();
        // The first load runs before any search, with the nickname still unset on the request.
        listManager.loadFirstPage();
    }

    @Override
    protected void search(String searchString) {
        // Trimming keeps leading and trailing spaces out of the nickname sent to the server.
        request.nickname = searchString.trim();
        // Reloading from the first page drops the results of the previous query.
        listManager.loadFirstPage();
    }

    @Override
    protected SearchListManager createListManager() {
        return new UserSearchList(this);
    }

    private class UserSearchList extends SearchListManager<UserSearchResp, List<UserSearchResp>> {

        private UserSearchList(Context ctx) {
            super(ctx);
        }

        @Override
        protected void initRootView() {
            super.initRootView();
            getPfl().setEmptyTitleText("没有搜索到用户");
        }

        @Override
        protected void initRecyclerView() {
            super.initRecyclerView();
        }

        @Override
        protected void loadListData(int pageIndex, int pageSize, CallbackObserver<List<UserSearchResp>> callback) {
            // bindToLifecycle ties the request to the activity's lifecycle. The response
            // transformer then unwraps the result before the paging callback receives the list.
            userApi.searchFriends(pageIndex, pageSize, request).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(callback);
        }

        @Override
        public BaseQuickAdapter<UserSearchResp, BaseViewHolder> createAdapter() {
            return new UserSearchAdapter(R.layout.item_user_search);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            // The tapped row's account is passed under the "account" extra for the detail screen.
            startActivity(MyDetailActivity.class, "account", getAdapter().getItem(position).account);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            switch (view.getId()) {
                case R.id.tv_concern:
                    // Only the follow button is handled, and taps on any other child view are
                    // ignored.
                    concernUser(position, view, getData());
                    break;
            }
        }
    }

    /**
     * The position and the tapped view are captured, so the success callback updates that same row
     * and button.
     */
    private void concernUser(int position, View view, List<UserSearchResp> list) {
        String account = list.get(position).account;

        Observable observable = userApi.addFollowing(account);
        // The loading indicator is shown before subscribing and hidden only in onComplete.
        showLoading();
        observable.compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                // Setting cared to 1 marks the user as followed in the adapter's data, so the
                // row's data matches the new button state.
                list.get(position).cared = 1;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The button is deselected and its text changed in place, without rebinding
                    // the row.
                    textView.setSelected(false);
                    textView.setText(R.string.text_concerned);
                }
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
            }
        });
    }
}
