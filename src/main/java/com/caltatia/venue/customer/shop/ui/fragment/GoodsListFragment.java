/*
 * Lists goods in a two-column staggered grid whose header is a horizontal filter strip, loading
 * pages from ShopApi.searchProducts. A single ShopFilterReq is shared state. initFilterArgs fills
 * it from the fragment arguments and, when the host is GoodsListActivity, from that activity's
 * fields. Filter taps change its isHotSearch value, and GoodsListManager.loadData adds paging and
 * location before every request. Event code 91 rereads the activity fields and defers a reload to
 * the next onStart, while code 96 reloads at once.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import io.reactivex.functions.Function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.callback.ResultCallback;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.bean.req.ShopFilterReq;
import com.caltatia.venue.customer.shop.bean.resp.ShopHotResp;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsListActivity;
import com.caltatia.venue.customer.shop.ui.adapter.ItemTextViewAdapter;
import com.caltatia.venue.customer.ui.adapter.shop.RecommendGoodsAdapter;
import com.caltatia.venue.customer.ui.views.ItemSpacingDecoration;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.Arrays;
import java.util.List;

public final class GoodsListFragment extends BaseFragment {


    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private ShopApi shopService;
    private GoodsListManager listManager;
    /**
     * Created in initFilterArgs and changed in place by every filter tap and page load, so each
     * request carries the latest filter plus the paging of the current load.
     */
    private ShopFilterReq filterReq;
    /**
     * 为true时在onStart中重新加载列表
     */
    private boolean needRefresh;
    /**
     * 当前商品列表页面的类型
     */
    private int pageType;

    private void setupFilterList(RecyclerView rlv_filter) {
        //设置过滤列表
        final List<String> items;
        if (pageType == 4 || pageType == 3) {
            items = Arrays.asList(getResources().getStringArray(R.array.goodfilter));
        } else {
            items = Arrays.asList(getResources().getStringArray(R.array.goodfilter1));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_filter.setLayoutManager(linearLayoutManager);
        final ItemTextViewAdapter adapter = new ItemTextViewAdapter(R.layout.layout_item_textview);
        // The last item of the strip starts out selected.
        adapter.setSelectedPosition(items.size() - 1);
        rlv_filter.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                int hotSearch = 0;
                // Positions 0 to 3 map to 11, 10, 9 and 8, and position 3's value 8 equals the
                // default set in initFilterArgs. Any other position leaves hotSearch at 0 and
                // still triggers a reload.
                switch (position) {
                    case 0:
                        hotSearch = 11;
                        break;
                    case 1:
                        hotSearch = 10;
                        break;
                    case 2:
                        hotSearch = 9;
                        break;
                    case 3:
                        hotSearch = 8;
                        break;
                }
                setHotSearch(hotSearch);
            }
        });
    }

    public static GoodsListFragment newInstance(String id) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString("ID", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    protected void initView(@Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
    }


    /**
     * Requires initData to have run, since filterReq and listManager are created there. The
     * refresh picks up the new value when loadData sends filterReq.
     */
    public void setHotSearch(int type) {
        filterReq.isHotSearch = type;
        listManager.onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before the manager is built and asked for its first page, because filterReq,
        // shopService and pageType are read during list setup and loading.
        initFilterArgs();
        listManager = new GoodsListManager((BaseActivity) activity);
        listManager.loadFirstPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set by onRefreshEvent and cleared after the reload, so later starts do not
        // load again.
        if (needRefresh) {
            listManager.loadFirstPage();
            needRefresh = false;
        }
    }

    @Override
    protected void onEventReceived(int code, Object event) {
        super.onEventReceived(code, event);
        switch (code) {
            // Code 91 rereads the activity fields and leaves the reload to onStart, while code 96
            // refreshes immediately with the current filter.
            case 91:
                onRefreshEvent();
                break;
            case 96:
                listManager.onRefresh();
                break;
        }
    }

    private void initFilterArgs() {
        // The ID argument must be non-null, because equals is called on it below.
        String sportId = getArguments().getString("ID");
        shopService = ApiClient.create(ShopApi.class);
        filterReq = new ShopFilterReq();
        filterReq.isHotSearch = 8;
        readActivityExtras();
        String currentText = getString(R.string.shop_filter_all);
        // An ID equal to the localized shop_filter_all text becomes null, so no sport restriction
        // is sent. Passing that exact text, for example, leaves sportId null.
        filterReq.sportId = sportId.equals(currentText) ? null : sportId;
    }

    /**
     * 从Activity读取参数
     */

    private void readActivityExtras() {
        // Under any other host nothing is read: pageType stays 0, and linkInside and
        // businessStatus keep their previous values.
        if (activity instanceof GoodsListActivity) {
            // This local variable shadows the activity field, which is why the cast reads
            // this.activity.
            GoodsListActivity activity = (GoodsListActivity) this.activity;
            pageType = activity.categoryType;
            filterReq.linkInside = activity.pageType;
            // A status that is non-empty but not numeric makes Integer.parseInt throw
            // NumberFormatException.
            String statusStr = activity.status;
            //有的传进来的可能为空，要把空字符串排除
            //不加空判断时，直接转会引起异常Invalid int: ""
            filterReq.businessStatus = TextUtils.isEmpty(statusStr) ? null : Integer.parseInt(statusStr);
        }
    }

    /**
     * 重新读取参数，并在onStart时刷新列表
     */
    private void onRefreshEvent() {
        // Only pageType, linkInside and businessStatus change here. The chosen hot-search filter
        // and sportId are kept.
        readActivityExtras();
        needRefresh = true;
    }


    private class GoodsListManager extends BaseRxListManager<Goods> {

        @Override
        protected boolean isRefreshEnabled() {
            return false;
        }

        public GoodsListManager(BaseActivity activity) {
            super(activity);
        }

        @Override
        public View createRootView() {
            // Returns the bound srl view, so the list is hosted inside the layout's
            // SwipeRefreshLayout.
            return srl;
        }

        @Override
        public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter() {
            // Two columns, matching the two spans of the StaggeredGridLayoutManager set in
            // initRecyclerView.
            return new RecommendGoodsAdapter(R.layout.item_recommend_goods_grid).setColumnCount(2);
        }

        @Override
        public void loadData(final int pageNo, final int pageSize, CallbackObserver<List<Goods>> callback) {
            // The paging values overwrite those of the previous load in the shared request.
            filterReq.pageNo = pageNo;
            filterReq.pageSize = pageSize;
            // The stored location is dereferenced without a null check, so one must be saved
            // before any load. For type 6, the city keeps its earlier value, which is null unless
            // it was set under another type.
            LocationBean locationInfo = PreferenceHelper.getLocationInfo(activity);
            //类型不为6时，把城市信息放入请求参数
            if (pageType != 6)
                filterReq.city = locationInfo.cityname;
            filterReq.lat = String.valueOf(locationInfo.latitude);
            filterReq.lon = String.valueOf(locationInfo.longtitude);
            // bindToLifecycle ties the request to the fragment's lifecycle, and ResponseHandler's
            // transformer is applied before map extracts the result list. That list is then
            // delivered to callback.
            shopService.searchProducts(filterReq)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .map(new Function<ShopHotResp, List<Goods>>() {
                        @Override
                        public List<Goods> apply(ShopHotResp shopHotResp) throws Exception {

                            return shopHotResp.result;
                        }
                    })
                    .subscribe(callback);
        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            // The item's id is passed to GoodsDetailActivity under the "goodsId" extra.
            Goods bean = this.adapter.getItem(position);
            GoodsListFragment.this.openActivity(GoodsDetailActivity.class, "goodsId", bean.getId());
        }

        @Override
        protected void initRecyclerView() {
            super.initRecyclerView();
            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = createAdapter();
            // The header is inflated with rv as parent but not attached, so the adapter can add it
            // as a header that scrolls with the grid.
            View headOnlyView = LayoutInflater.from(context).inflate(
                    R.layout.layout_good_list_head, rv, false);
            RecyclerView rlv_filter = (RecyclerView) headOnlyView.findViewById(R.id.rlv_filter);
            //设置过滤列表
            setupFilterList(rlv_filter);
            adapter.addHeaderView(headOnlyView);
            // dp_15, converted to pixels, sets the spacing the decoration applies around grid
            // items.
            rv.addItemDecoration(new ItemSpacingDecoration(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_15)));
            rv.setAdapter(adapter);
        }

    }

}
