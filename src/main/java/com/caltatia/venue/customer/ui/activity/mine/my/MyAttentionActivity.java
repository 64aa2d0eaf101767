/*
 * Lists follow relationships in three tabs (people followed, followers and a blacklist) and lets
 * the user follow, unfollow or unblock from each row. When a value arrives in
 * EXTRA_ATTENTION_TYPE, the lists are fetched for that value instead, the blacklist tab is hidden
 * and mode becomes 1. tabType and mode are shared state: createAdapter reads them when the adapter
 * is built, loadAttentionList picks its endpoint from them, and the row button handler chooses its
 * action from them. Tab clicks change tabType and reload. Every row action calls the API and
 * refreshes the list on success, as do messages 36, 37 and 46.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import com.alnovex.app.library.bean.RespInfo;
import retrofit2.Response;
import io.reactivex.functions.Function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.mine.My.MyAttentionResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.adapter.mine.my.MyattentionAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {
    //关注类型
    public static final String EXTRA_ATTENTION_TYPE = "ATTENTIONTYPE";
    //特殊类型
    public static final String EXTRA_TYPE = "type";
    @BindView(R.id.srl)
    SwipeRefreshLayout sfl;
    @BindView(R.id.tv_myattention)
    TextView tvMyattention;
    @BindView(R.id.tv_attentionmy)
    TextView tvAttentionmy;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    /**
     * 0 means the followed list, 1 the followers list and 2 the blacklist. Tab clicks change it,
     * and loading and the row button both read it.
     */
    private int tabType;
    /**
     * 0 for the user's own lists. 1 when attentionType was passed, in which case the row button
     * follows or unfollows according to the row's isCare flag instead of the tab.
     */
    private int mode;
    private MyattentionAdapter attentionAdapter;
    private AttentionListManager listManager;
    private UserApi2 attentionApi;
    /**
     * When non-empty, the followed and follower lists are fetched for this value through the
     * getFollowersOf and getFollowingOf endpoints.
     */
    private String attentionType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("关注");
        Intent intent = getIntent();
        //获取attentionType和type
        attentionType = intent.getStringExtra(EXTRA_ATTENTION_TYPE);
        // Defaults to 0, the followed tab, when the extra is absent.
        tabType = intent.getIntExtra(EXTRA_TYPE, 0);
        //初始化模式
        mode = 0;
        //传入了attentionType时切换文案并隐藏黑名单
        if (!StringUtils2.isEmpty(attentionType)) {
            tvMyattention.setText(R.string.text_taattention);
            tvAttentionmy.setText(R.string.text_attentionta);
            tvBlack.setVisibility(View.GONE);
            mode = 1;
        }
        //如果为我关注的状态
        if (tabType == 0) {
            tvMyattention.setSelected(true);//我关注的为被选
            //如果为关注我的的状态
        } else if (tabType == 1) {
            tvAttentionmy.setSelected(true);//关注我的为被选
        }
    }

    /*取消关注*/
    private void unfollow(int clickPosition) {
        // The account is read from the adapter's current data, so clickPosition must index that
        // list. The row is not changed locally; the refresh on success reloads it.
        Observable<Response<RespInfo<String>>> observable = attentionApi
                .removeFollowing(attentionAdapter.getData().get(clickPosition).getAccount());
        // Paired with hideLoading in onComplete.
        showLoading();
        observable.compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        showShortToast(getString(R.string.text_mydetails_cancelattention));
                        // Reloads from the server so the row shows the new follow state.
                        listManager.onRefresh();
                    }

                    @Override
                    public void onFailure(int errorType, String code,String msg) {
                        super.onFailure(errorType, code,msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /*关注*/
    private void follow(int clickPosition) {
        Observable<Response<RespInfo<String>>> observable = attentionApi
                .addFollowing(attentionAdapter.getData().get(clickPosition).getAccount());
        showLoading();
        observable.compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        showShortToast(getString(R.string.text_mydetails_addattention));
                        //刷新进行初始化
                        listManager.onRefresh();
                    }

                    @Override
                    public void onFailure(int errorType, String code,String msg) {
                        super.onFailure(errorType, code,msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /*移除黑名单*/
    private void unblock(int clickPosition) {
        // Same request-then-refresh flow as unfollow, using the blacklist removal endpoint.
        Observable<Response<RespInfo<String>>> observable = attentionApi
                .removeFromBlackList(attentionAdapter.getData().get(clickPosition).getAccount());
        showLoading();
        observable.compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        showShortToast(getString(R.string.text_mydetails_cancelattention));
                        listManager.onRefresh();
                    }

                    @Override
                    public void onFailure(int errorType, String code,String msg) {
                        super.onFailure(errorType, code,msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /*初始化menu*/
    @Override
    protected int getToolbarMenuResId() {
        // The add item leads to UserRecommendActivity, so the menu resource is returned only for
        // the user's own lists; otherwise -1 is returned.
        return TextUtils.isEmpty(attentionType) ? R.menu.menu_add_text : -1;
    }

    //点击添加跳转推荐用户
    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        startActivity(UserRecommendActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //初始化api
        attentionApi = ApiClient.create(UserApi2.class);
        //初始化AttentionListManager管理器
        listManager = new AttentionListManager(this);
        // Starts the list with pages of 10 items.
        listManager.reloadWithPageSize(10);
    }

    /**
     * 绑定Tab Click事件
     *
     * @param view
     */
    @OnClick({R.id.tv_myattention, R.id.tv_attentionmy, R.id.tv_black})
    public void onViewClicked(View view) {
        // tabType is updated before the reload so that loadAttentionList picks the endpoint for
        // the new tab.
        switch (view.getId()) {
            case R.id.tv_myattention:
                tabType = 0;
                selectTab(tvMyattention);
                break;
            case R.id.tv_attentionmy:
                tabType = 1;
                selectTab(tvAttentionmy);
                break;
            case R.id.tv_black:
                tabType = 2;
                selectTab(tvBlack);
                break;
            default:
                break;
        }
        // The adapter's buttons are switched to the new tab before loadFirstPage refetches through
        // loadData. This relies on createAdapter having already set attentionAdapter.
        attentionAdapter.setButtonState(tabType, mode);
        listManager.loadFirstPage();
    }

    /**
     * 选择tab
     *
     * @param tab 点击的TextView
     */
    private void selectTab(TextView tab) {
        // Clears all three tabs first, so only the clicked one stays selected.
        tvMyattention.setSelected(false);
        tvAttentionmy.setSelected(false);
        tvBlack.setSelected(false);
        tab.setSelected(true);
    }

    //加载关注列表
    private void loadAttentionList(int pageNo, int pageSize,
                                   CallbackObserver<List<MyAttentionResponse.ResultBean>> callbackObserver) {
        Observable<Response<RespInfo<MyAttentionResponse>>> observable = null;
        // For example, tabType 1 with attentionType set calls getFollowingOf, and tabType 0 with
        // attentionType set calls getFollowersOf. The blacklist ignores attentionType.
        if (tabType == 0) {
            // 我关注的
            observable = StringUtils2.isEmpty(attentionType) ? attentionApi
                    .getMyFollowing(pageNo, pageSize) : attentionApi
                    .getFollowersOf(pageNo, pageSize, attentionType);
        } else if (tabType == 2) {
            // 黑名单
            observable = attentionApi.getBlackList(pageNo, pageSize);
        } else if (tabType == 1) {
            // 被关注的
            observable = StringUtils2.isEmpty(attentionType) ? attentionApi
                    .getFollowers(pageNo, pageSize) : attentionApi.getFollowingOf(
                    pageNo, pageSize, attentionType);
        }
        observable
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .map(new Function<MyAttentionResponse, List<MyAttentionResponse.ResultBean>>() {
                    @Override
                    public List<MyAttentionResponse.ResultBean> apply(MyAttentionResponse response) throws Exception {
                        return response.getResult();
                    }
                })
                .subscribe(callbackObserver);
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Any of these three message ids reloads the list; all other ids are ignored.
        switch (what) {
            case 36:
            case 37:
            case 46:
                //刷新列表
                listManager.onRefresh();
                break;
            default:
                break;
        }
    }

    //关注管理器
    private class AttentionListManager extends BaseRxListManager<MyAttentionResponse.ResultBean> {

        public AttentionListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return sfl;
        }

        @Override
        public BaseQuickAdapter<MyAttentionResponse.ResultBean, BaseViewHolder> createAdapter() {
            //初始化attentionAdapter
            attentionAdapter = new MyattentionAdapter(R.layout.item_myattention);
            //设置按钮图标
            attentionAdapter.setButtonState(tabType, mode);
            return attentionAdapter;
        }

        @Override
        public void loadData(int pageNo, int pageSize,
                             CallbackObserver<List<MyAttentionResponse.ResultBean>> callbackObserver) {
            //加载关注列表
            loadAttentionList(pageNo, pageSize, callbackObserver);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            //item点击事件，跳转至具体详情
            startActivity(MyDetailActivity.class, "account", attentionAdapter.getData().get(position)
                    .getAccount());
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // Only the row's action button is handled; other child views do nothing.
            if (view.getId() == R.id.tv_myattention_click) {
                // In mode 0 the tab decides the action: tab 0 unfollows, tab 1 follows back and
                // tab 2 unblocks. In mode 1 the row decides: a row with isCare true is unfollowed,
                // and one with isCare false is followed.
                if (mode == 0) {
                    switch (tabType) {
                        case 0:
                            unfollow(position);
                            break;
                        case 1:
                            follow(position);
                            break;
                        case 2:
                            unblock(position);
                            break;
                        default:
                            break;
                    }
                } else {
                    if (attentionAdapter.getData().get(position).isCare()) {
                        unfollow(position);
                    } else {
                        follow(position);
                    }
                }
            }
        }
    }

}
