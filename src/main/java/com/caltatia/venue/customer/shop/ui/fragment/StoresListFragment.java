/*
 * Shows a paged list of shops filtered by sport, shop ids and name, through an inner
 * BaseRxListManager whose root view is the srl refresh layout. initData builds one shared
 * ShopStoreFilterReq from the arguments and loads the first page, and each page request writes its
 * page number and size into that same object. filterByShopName changes the name and reloads from
 * the first page, while event 91 defers a reload to the next onStart. Tapping a shop opens
 * ShopPageActivity with its id.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.ShopStoreFilterReq;
import com.caltatia.venue.customer.shop.bean.resp.ShopsResponse;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.shop.ui.adapter.StoresAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 */
public class StoresListFragment extends BaseFragment {

    private ShopApi shopApi;
    private StoresListManager storesManager;
    private ShopStoreFilterReq filterReq;
    /**
     * Set by event 91 and consumed in onStart, so the reload happens when the fragment next starts
     * rather than when the event arrives.
     */
    private boolean needsRefresh;


    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Relies on initData having run, since it uses filterReq and storesManager.
     */
    public void filterByShopName(String name) {
        filterReq.shopName = name;
        storesManager.loadFirstPage();
    }

    /**
     * All four values go into the arguments; initFilterParams and isRefreshEnabled read them back
     * under the same keys.
     */
    public static StoresListFragment newInstance(String sportId, ArrayList<String> shopIds, String shopName, Boolean
            loadMoreDisabled) {
        StoresListFragment fragment = new StoresListFragment();
        Bundle args = new Bundle();
        args.putString("SPORT_ID", sportId);
        args.putString("STORES_Name", shopName);
        args.putStringArrayList("SHOP_IDS", shopIds);
        args.putBoolean("LOAD_MORE_DISABLED", loadMoreDisabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stores_list;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        initFilterParams();

        storesManager = new StoresListManager((BaseActivity) activity);
        storesManager.loadFirstPage();
    }

    private void initFilterParams() {
        Bundle bundle = getArguments();
        String tagId = bundle.getString("SPORT_ID");

        ArrayList<String> shopIds = bundle.getStringArrayList("SHOP_IDS");
        String shopName = bundle.getString("STORES_Name");

        shopApi = ApiClient.create(ShopApi.class);

        filterReq = new ShopStoreFilterReq();
        // Empty id lists and empty names leave those filter fields at their defaults instead of
        // sending empty values.
        if (shopIds != null && shopIds.size() != 0) {
            filterReq.shopIds = shopIds;
        }
        if (shopName != null && shopName.length() != 0) {
            filterReq.shopName = shopName;
        }

        String allTag = getString(R.string.shop_filter_all);
        // A sport id equal to the localized all label is sent as null; any other value is sent
        // unchanged.
        filterReq.sportId = tagId.equals(allTag) ? null : tagId;
    }

    @Override
    protected void onEventReceived(int what, Object obj) {
        super.onEventReceived(what, obj);
        switch (what) {
            case 91:
                markNeedsRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads once, then clears the flag so later starts do not reload until another event 91
        // arrives.
        if (needsRefresh) {
            storesManager.loadFirstPage();
            needsRefresh = false;
        }
    }

    private void markNeedsRefresh() {
        needsRefresh = true;
    }

    private class StoresListManager extends BaseRxListManager<ShopsResponse> {

        public StoresListManager(BaseActivity context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return srl;
        }

        @Override
        public BaseQuickAdapter<ShopsResponse, BaseViewHolder> createAdapter() {
            return new StoresAdapter(R.layout.item_shop);
        }

        @Override
        public void loadData(int currentPage, final int pageSize, final CallbackObserver<List<ShopsResponse>> callback) {

            // The shared filter object carries the paging fields, so the name and id filters set
            // earlier apply to every page.
            filterReq.pageNo = currentPage;
            filterReq.pageSize = pageSize;

            shopApi.searchShops(filterReq).compose(StoresListFragment.this.bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(callback);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            ShopsResponse shop = this.adapter.getItem(position);
            // The numeric id becomes a string for the SHOP_ID extra, the same key ShopPageFragment
            // reads from its arguments.
            String id = "" + shop.getId();
            openActivity(ShopPageActivity.class, "SHOP_ID", id);
        }

        @Override
        protected boolean isRefreshEnabled() {
            // Pull-to-refresh is enabled exactly when the LOAD_MORE_DISABLED argument is true.
            return getArguments().getBoolean("LOAD_MORE_DISABLED");
        }

        @Override
        protected void initRecyclerView() {
            super.initRecyclerView();

            rv.setBackgroundColor(StoresListFragment.this.getResources().getColor(R.color.white));
            // A staggered grid with one span lays the shops out as a single vertical list.
            rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            // The adapter is created here and stored in the manager's field before the header is
            // added and the adapter is set on the list.
            adapter = createAdapter();
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_line_white, rv, false);
            adapter.addHeaderView(view);

            rv.setAdapter(adapter);
        }
    }
}
