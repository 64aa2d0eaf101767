/*
 * Shows the user's points screen: a collapsing header with the points total and a two-column grid
 * of redeemable items loaded page by page. initView builds the adapter and header first, then
 * creates the API client and an ExchangeListManager that pulls pages through loadData. Each
 * response also refreshes the shown total and toggles the lottery entry. An app bar offset
 * listener swaps toolbar colours, back icon and title visibility between expanded and collapsed
 * states. Toolbar clicks and the header's lottery image open other screens, and message code 100
 * re-runs the list refresh.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.mine.My.PointMallResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.shop.ui.AppBarStateListener;
import com.caltatia.venue.customer.ui.activity.points.ExchangeDetailActivity;
import com.caltatia.venue.customer.ui.activity.points.LotteryActivity;
import com.caltatia.venue.customer.ui.activity.points.PointRecordActivity;
import com.caltatia.venue.customer.ui.activity.points.PointsExchangeGoodsActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.MyIntegralAdapter;
import com.caltatia.venue.customer.ui.widget.GridHeaderSpacingDecoration;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity {

    /**
     * Created in setupHeaderAndDecoration and handed to the list manager through createAdapter, so
     * it must exist before the manager is built.
     */
    private MyIntegralAdapter adapter;
    private ExchangeListManager listManager;

    @BindView(R.id.tb_integral)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    @BindView(R.id.tv_integraltask_header)
    TextView tvIntegraltaskHeader;
    @BindView(R.id.ll_lottery)
    LinearLayout llLottery;

    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;
    @BindView(R.id.rv)
    RecyclerViewCompat rlvIntegraltask;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Overwritten from every page response, so only the latest value is shown.
     */
    private int totalIntegral;//总积分
    /**
     * Passed only to the spacing decoration; the grid itself is built with two columns in
     * createLayoutManager.
     */
    private int spanCount = 1;//列数

    private PointsApi integralApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_integral_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // createFromAsset throws if this font asset is missing, so the file name must match the
        // asset exactly.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "dinpro_medium.OTF");
        tvIntegraltaskHeader.setTypeface(typeface, Typeface.NORMAL);

        //toolbar适配
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        // The cast above requires the toolbar's parent to be a FrameLayout; a top margin equal to
        // the status bar height keeps the toolbar below the status bar area.
        int top = StatusBarUtil.getStatusBarHeight(this);
        params.setMargins(0, top, 0, 0);
        toolbar.setLayoutParams(params);
        // Must run before the manager is created, because it builds the adapter that createAdapter
        // returns and attaches the header to it.
        setupHeaderAndDecoration();//添加头部和分割线
        showLoading();
        // Created before loadFirstPage because loadData reads this field for every request.
        integralApi = ApiClient.create(PointsApi.class);
        listManager = new ExchangeListManager(this);
        listManager.loadFirstPage();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle bundle) {
        StatusBarUtil.initStatusBar(this, bundle);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Only the exact strings EXPANDED and COLLAPSED switch the full look; any other state just
        // makes the toolbar transparent and keeps the icon, title and text colours from the last
        // full state.
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, String state) {
                if (state.equals("EXPANDED")) {
                    //展开状态
                    toolbar.setBackgroundColor(ContextCompat.getColor(MyIntegralActivity.this, R.color.transparent));
                    // Expanded: the header shows through, so the toolbar and status bar go
                    // transparent, the back icon and exchange text switch to white resources and
                    // the title is hidden.
                    setTransparentStatusBar();
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                    tvTitle.setVisibility(View.INVISIBLE);
                    tvExchange.setTextColor(getResources().getColor(R.color.white));
                } else if (state.equals("COLLAPSED")) {
                    //折叠状态
                    toolbar.setBackgroundColor(ContextCompat.getColor(MyIntegralActivity.this, R.color.white));
                    // Collapsed: white toolbar with a visible title and black exchange text; the
                    // status bar mode is switched through StatusBarUtil with true.
                    StatusBarUtil.setStatusBarMode(MyIntegralActivity.this, true);
                    ivBack.setImageResource(R.mipmap.ic_back_back);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvExchange.setTextColor(getResources().getColor(R.color.black));
                } else {
                    //中间状态
                    toolbar.setBackgroundColor(ContextCompat.getColor(MyIntegralActivity.this, R.color.transparent));
                }
            }
        });
    }

    /*
     * 设置透明状态栏
     * */
    private void setTransparentStatusBar() {
        // Below Lollipop nothing changes, since setStatusBarColor and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared first because a custom status bar colour does not
            // apply while they are set; the layout flags then let content extend under the bar.
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void setupHeaderAndDecoration() {
        adapter = new MyIntegralAdapter();
        // Inflated with the RecyclerView as parent only for layout params and not attached here;
        // the adapter adds it as a header.
        View header = LayoutInflater.from(this)
                .inflate(R.layout.layout_my_integral_header, rlvIntegraltask, false);
        // Wired by hand because the header is inflated separately and is not part of the activity
        // view that the annotations bind.
        header.findViewById(R.id.iv_lottery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLottery();
            }
        });
        adapter.addHeaderView(header);
        rlvIntegraltask.addItemDecoration(new GridHeaderSpacingDecoration(this, R.dimen.dp_10, spanCount));
    }


    /**
     * One handler for five views, switched by id; iv_lottery2 opens the same lottery screen as the
     * header image.
     */
    @OnClick({R.id.iv_back, R.id.iv_lottery2, R.id.tv_exchange, R.id.tv_integral_record, R.id.tv_integral_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_lottery2:
                startLottery();
                break;
            case R.id.tv_exchange:
                startActivity(PointsExchangeGoodsActivity.class);
                break;
            case R.id.tv_integral_record:
                startActivity(PointRecordActivity.class);
                break;
            case R.id.tv_integral_rules:
                startActivity(IntegralRulesActivity.class);
                break;
        }
    }

    /*
     *
     * 开始抽奖
     * */
    private void startLottery() {
        // The lucky wheel address travels under the key "EXTRA_UR", so the receiving screen must
        // read that same key.
        Intent intent = new Intent(this, LotteryActivity.class);
        intent.putExtra("EXTRA_UR", ApiUrls.luckyWheelUrl);
        startActivity(intent);
    }

    /**
     * Feeds the base list manager its pieces: the swipe layout as root view, a two-column grid,
     * the activity's shared adapter, page loading and item clicks.
     */
    private class ExchangeListManager extends BaseRxListManager<PointMallResponse.ExchangeListBean> {

        public ExchangeListManager(BaseActivity activity) {
            super(activity);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new GridLayoutManager(context, 2);
        }

        @Override
        public BaseQuickAdapter<PointMallResponse.ExchangeListBean, BaseViewHolder> createAdapter() {
            // Returns the existing adapter that already holds the header instead of making a new
            // one, so the header stays on the list.
            return MyIntegralActivity.this.adapter;
        }

        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<PointMallResponse.ExchangeListBean>> callback) {
            // Fetch a page, tie the request to the activity lifecycle, unwrap it through
            // ResponseHandler, then map it to the bare list that the callback receives.
            integralApi
                    .getPointMall(page, pageSize)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.<PointMallResponse>responseTransformer())
                    .map(new Function<PointMallResponse, List<PointMallResponse.ExchangeListBean>>() {
                        @Override
                        public List<PointMallResponse.ExchangeListBean> apply(PointMallResponse response) throws Exception {
                            // Every page, not just the first, rewrites the total shown in the
                            // header.
                            totalIntegral = response.getTotalAcc();
                            tvIntegraltaskHeader.setText(totalIntegral + "");
                            List<PointMallResponse.ExchangeListBean> list = response.getExchangeList();
                            //列表为null或第一页无数据时显示抽奖入口，否则隐藏
                            if (list != null && (list.size() != 0 || page != 0)) {
                                llLottery.setVisibility(View.GONE);
                            } else {
                                llLottery.setVisibility(View.VISIBLE);
                            }
                            // A null list becomes an empty one, so the callback never receives
                            // null.
                            return list != null ? list : new ArrayList<PointMallResponse.ExchangeListBean>();
                        }
                    })
                    .subscribe(callback);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            PointMallResponse.ExchangeListBean bean = (PointMallResponse.ExchangeListBean) adapter.getItem(position);
            //只有在正常情况下能兑换
            if (bean.getSurplusQuantity() > 0 && bean.getStatus() != 2) {
                // The detail screen gets the item id under the key "ID".
                startActivity(ExchangeDetailActivity.class, "ID", bean.getId());
            }

        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            // Code 100 reloads the list through the manager's refresh; every other code is
            // ignored.
            case 100:
                listManager.onRefresh();
                break;
        }
    }
}
