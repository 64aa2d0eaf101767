/*
 * Shows a recommended-user list and lets the user follow people from it, leaving subclasses to
 * pick the recommendation type and build the row adapter. initData creates the API client and a
 * UserListManager, which takes its wrapper view from the bound listWrapperView, asks the subclass
 * for the adapter and fetches a single page of recommendations. Row taps open the user's detail
 * screen, and taps on the follow child view call concernUser, which posts the follow request and
 * then updates the cached item and the tapped view.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.mine.My.UserRecommendResp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.views.BaseListManager;
import com.caltatia.venue.customer.ui.views.ListWrapperView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import io.reactivex.Observable;
import com.alnovex.app.library.bean.RespInfo;
import retrofit2.Response;

import java.util.List;

import javax.annotation.Nullable;

public abstract class BaseUserFragment extends BaseFragment {
    @BindView(R.id.view_list)
    ListWrapperView listWrapperView;
    private UserApi2 userApi;
    /**
     * Holds the loaded recommendations; concernUser and the item-click handler both index into its
     * items by adapter position.
     */
    private BaseListManager<UserRecommendResp, List<UserRecommendResp>> listManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_recommend;
    }

    @Override
    protected void initData() {
        super.initData();
        userApi = ApiClient.create(UserApi2.class);
        // init(this) must run after userApi is assigned, because the manager's request goes
        // through userApi.
        listManager = new UserListManager(getContext()).init(this);
    }

    /**
     * Passed as the first argument of getRecommendedUsers, so each subclass gets a different
     * recommendation list from the same layout and logic.
     */
    protected abstract int getRecommendType();

    /**
     * 创建推荐列表适配器
     */
    protected abstract HeaderFooterAdapter<UserRecommendResp> createRecommendAdapter();

    /**
     * 关注用户
     */
    private void concernUser(final int position, final View view) {
        // The account is read from the manager's current items when the click is handled, so
        // position must still match the list as it is then.
        String account = listManager.getItems().get(position).account;
        showLoadingDialog();
        Observable<Response<RespInfo<String>>> o = userApi.addFollowing(account);
        o.compose(bindToLifecycle()).compose(ResponseHandler.
                <String>responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                // Posts event 36 to whatever listens, then marks the cached item as followed
                // (cared = 1), so the model agrees with the view if the row is rebound.
                sendEvent(36);
                listManager.getItems().get(position).cared = 1;
                // Only a TextView child is restyled; the selected state and the "concerned" text
                // show the follow took effect without reloading the list.
                if (view instanceof TextView) {
                    ((TextView) view).setSelected(true);
                    ((TextView) view).setText(R.string.text_concerned);
                }
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog shown before the request is closed here, once the stream
                // completes.
                dismissLoadingDialog();
            }
        });
    }

    private class UserListManager extends BaseListManager<UserRecommendResp, List<UserRecommendResp>> {

        private UserListManager(Context context) {
            super(context);
        }

        @Override
        protected ListWrapperView createWrapperView() {
            return listWrapperView;
        }

        @Override
        protected boolean isLoadMoreEnabled() {
            // Paging is off, so the single request in requestPage yields the whole list.
            return false;
        }

        @Override
        protected HeaderFooterAdapter<UserRecommendResp> createAdapter() {
            return createRecommendAdapter();
        }

        @Override
        protected List<UserRecommendResp> parseItems(List<UserRecommendResp> data) {
            return data;
        }

        @Override
        protected void requestPage(int page, int pageSize, ApiCallback<List<UserRecommendResp>> callback) {
            // The page and pageSize arguments are ignored: every call asks for offset 0 and up to
            // 50 users of this fragment's type, so a refresh replaces the list rather than
            // extending it.
            userApi.getRecommendedUsers(getRecommendType(), 0, 50).enqueue(callback);
        }

        @Override
        public void onItemClick(ViewGroup parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
            // Opens the detail screen keyed by the tapped item's account under the "account"
            // extra.
            openActivity(MyDetailActivity.class, "account", getItems().get(position).account);
        }

        @Override
        protected void onChildClick(int viewType, int position, View childView, int childViewId) {
            super.onChildClick(viewType, position, childView, childViewId);
            // Only the tv_concern child triggers a follow, and position is used as the item
            // index.
            switch (childViewId) {
                case R.id.tv_concern:
                    concernUser(position, childView);
                    break;
            }
        }
    }
}
