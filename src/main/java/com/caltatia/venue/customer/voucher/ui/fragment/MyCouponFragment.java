/*
 * Shows one page-by-page list of the user's vouchers for a single category and routes taps on a
 * voucher to the screen where it can be used. newInstance stores category and enabled in the
 * arguments, onCreate reads them back, and initView builds the API client and an inner list
 * manager and then asks for the first page. The inner manager supplies the swipe-refresh root, an
 * adapter built from category and enabled, and a loader that requests pages filtered by category.
 * The adapter is also kept in a fragment field so taps can refresh it, and posted voucher or order
 * events reload from page one.
 */
package com.caltatia.venue.customer.voucher.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueListActivity;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.adapter.MyVoucherAdapter;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券 Fragment
 */

public class MyCouponFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate, and the two must agree; param1 holds the
     * category int and param2 the enabled flag.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Defaults of 0 and false stay in force when the fragment is created without arguments, since
     * onCreate only overwrites them when getArguments() is non-null.
     */
    private int category = 0;
    private boolean enabled = false;
    private MyVoucherAdapter adapter;
    private VoucherApi voucherApi;

    /**
     * Built in initView, so onMessageEvent relies on initView having run before it calls
     * loadFirstPage.
     */
    private VoucherListManager listManager;

    public static MyCouponFragment newInstance(int category, boolean enabled) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, category);
        args.putBoolean(ARG_PARAM2, enabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getInt(ARG_PARAM1);
            enabled = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the manager is created and asked for its first page, because loadData
        // reads voucherApi when it issues the request.
        voucherApi = ApiClient.create(VoucherApi.class);
        listManager = new VoucherListManager(context);
        listManager.loadFirstPage();
        // Turning clipping off lets list items draw into the RecyclerView's padding and scroll
        // under it.
        rv.setClipToPadding(false);
    }

    private class VoucherListManager extends BaseRxListManager<VoucherListResponse>{

        private VoucherListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<VoucherListResponse, BaseViewHolder> createAdapter() {
            // Stored on the fragment as well as returned, because onItemChildClick calls
            // notifyDataSetChanged through this field.
            MyCouponFragment.this.adapter = new MyVoucherAdapter(enabled, category);
            return MyCouponFragment.this.adapter;
        }

        @Override
        public void loadData(int pageNo, int pageSize, CallbackObserver<List<VoucherListResponse>> callback) {
            // The page number and page size come from the base manager, and category filters the
            // list. The request is tied to the fragment's lifecycle first, then passed through the
            // shared response transformer, and the callback receives the unwrapped list.
            voucherApi.getMyVoucherList(pageNo, pageSize, category)
                    .compose(MyCouponFragment.this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(callback);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            VoucherListResponse response = (VoucherListResponse) adapter.getItem(position);
            if (response != null) {
                if (view.getId() == R.id.view_use) {
                    // Source 1 opens that venue's home page, but only when venueId is non-empty.
                    // Any other source is routed by useRangeType instead: 0 opens the home tab, 1
                    // opens the venue list, and 6 or 7 open the shop tab. Any other range type
                    // does nothing.
                    if (response.getVoucherSource() == 1) {
                        if (!TextUtils.isEmpty(response.venueId)) {
                            MyCouponFragment.this.openActivity(VenueHomeActivity.class, "venueId", response.venueId);
                        }
                    } else {
                        switch (response.useRangeType) {
                            case 0:
                                MyCouponFragment.this.openActivity(MainActivity.class, "EXTRA_TAG", "TAG_HOME");
                                break;
                            case 1:
                                MyCouponFragment.this.openActivity(VenueListActivity.class);
                                break;
                            case 6:
                            case 7:
                                MyCouponFragment.this.openActivity(MainActivity.class, "EXTRA_TAG", "TAG_SHOP");
                                break;
                        }
                    }
                } else if (view.getId() == R.id.iv_arrow) {
                    // Flips only this item's expand flag, then redraws the whole list, not just
                    // the one row.
                    response.isExpand = !response.isExpand;
                    MyCouponFragment.this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Getting a voucher or confirming an order both reload from the
     * first page, so the list reflects the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.GET_VOUCHER_SUCCESS
                || event.source == EventType.CONFIRM_ORDER_SUCCESS) {
            listManager.loadFirstPage();
        }
    }
}
