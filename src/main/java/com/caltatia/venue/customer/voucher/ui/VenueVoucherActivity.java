/*
 * Lists the vouchers a venue offers and lets the user claim one, paging them from VoucherApi 50 at
 * a time. The vouchers list is created once and shared with VenueVoucherAdapter, so every load
 * changes it in place and then calls notifyDataSetChanged. loadVouchers and onRefresh replace the
 * list with the page at the current pageIndex, and onLoadMore appends the next page. A successful
 * claim resets to page 0 and reloads. pageIndex moves before each refresh or load-more request and
 * is rolled back when that request fails.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.voucher.adapter.VenueVoucherAdapter;
import com.caltatia.venue.customer.voucher.response.VoucherVenueResponse;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class VenueVoucherActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewCompat.OnLoadMoreListener {

    /**
     * Intent extra key for the venue id; initView replaces the field's initial value with this
     * extra's value.
     */
    public static final String VENUE_ID = "venue_id";
    @BindView(R.id.rcv_coupon)
    RecyclerViewCompat rcvCoupon;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout srl;

    private VenueVoucherAdapter couponAdapter;
    private String venueId = "1x7xDIkcd0qv07pTGcL";
    /**
     * Zero-based page number sent with every list request; the page size is fixed at 50.
     */
    private int pageIndex = 0;
    /**
     * Same instance held by couponAdapter, so it is only cleared and refilled, never reassigned.
     */
    private List<VoucherVenueResponse> vouchers = new ArrayList<>();
    private VoucherApi voucherService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_venue_voucher);
        venueId = getStringExtra(VENUE_ID);
        voucherService = ApiClient.create(VoucherApi.class);
        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        setupRecyclerView();
        // The first load runs as soon as the view is set up and shows the full-screen progress
        // state of pfl.
        loadVouchers();
    }



    @Override
    protected void initListener() {
        rcvCoupon.setOnLoadMoreListener(this);
        srl.setOnRefreshListener(this);
        couponAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, int viewType, View view) {
            }
        });
        couponAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                switch (childViewId) {
                    // The adapter reports the clicked child's view id, so the view id is matched
                    // directly.
                    case R.id.tv_receive:
                        receiveVoucher(position);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void setupRecyclerView() {
        couponAdapter = new VenueVoucherAdapter(this, vouchers);
        rcvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rcvCoupon.setAdapter(couponAdapter);
    }

    public void loadVouchers() {
        pfl.showLoading();
        // Without a venue id no request is sent, so pfl keeps the loading state set just above.
        if (!TextUtils.isEmpty(venueId)) {
            voucherService.getVenueVouchers(pageIndex, 50, venueId)
                    .enqueue(new ApiCallback<List<VoucherVenueResponse>>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<List<VoucherVenueResponse>>> call, List<VoucherVenueResponse> success) {
                            // An empty or null page shows the empty view without clearing
                            // vouchers, so items already in the list stay in it behind that view.
                            if (success == null || success.isEmpty()) {
                                pfl.showEmpty();
                            } else {
                                pfl.showContent();
                                vouchers.clear();
                                vouchers.addAll(success);
                                couponAdapter.notifyDataSetChanged();
                            }
                            // The flag is true when the result is null or shorter than 50. A page
                            // of 37 items gives true, while exactly 50 gives false, so a further
                            // load-more can request the next page.
                            CommonUtils.finishLoadMore(rcvCoupon, success == null || success.size() < 50);
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<List<VoucherVenueResponse>>> call, int code, String resultMsg, String localMsg) {
                            CommonUtils.finishLoadMore(rcvCoupon, false);
                            // The retry button restarts from page 0 through this same method.
                            pfl.showError(localMsg, "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pageIndex = 0;
                                    loadVouchers();
                                }
                            });
                        }
                    });
        }
    }

    private void receiveVoucher(int position) {
        showLoading();
        // position indexes vouchers directly, so adapter positions must match the list with
        // no header offset.
        VoucherVenueResponse voucherItem = vouchers.get(position);
        // Only the voucher's id is sent. hideLoading is called in both outcomes because this
        // callback has no onFinish override.
        voucherService.receiveVoucherById(voucherItem.id)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String success) {
                        hideLoading();
                        showShortToast(R.string.toast_voucher_receive_success);
                        // Reloads from page 0 so the list shows the server's state after the
                        // claim; pages added by load-more are dropped because the reload replaces
                        // the list.
                        pageIndex = 0;
                        loadVouchers();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int code, String resultMsg, String localMsg) {
                        hideLoading();
                        showShortToast(localMsg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(venueId)) {
            // The old index is kept so a failed refresh can restore it. After two load-mores
            // pageIndex is 2; a failed refresh puts it back to 2, and the next load-more asks for
            // page 3.
            final int previousPageIndex = pageIndex;
            pageIndex = 0;
            voucherService.getVenueVouchers(pageIndex, 50, venueId)
                    .enqueue(new ApiCallback<List<VoucherVenueResponse>>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<List<VoucherVenueResponse>>> call, List<VoucherVenueResponse> success) {
                            // Unlike loadVouchers, an empty result leaves the current list and
                            // view as they are.
                            if (success != null && !success.isEmpty()) {
                                vouchers.clear();
                                vouchers.addAll(success);
                                couponAdapter.notifyDataSetChanged();
                            }
                            CommonUtils.finishLoadMore(rcvCoupon, success == null || success.size() < 50);
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<List<VoucherVenueResponse>>> call, int code, String resultMsg, String localMsg) {
                            showShortToast(localMsg);
                            pageIndex = previousPageIndex;
                        }

                        @Override
                        protected void onFinish() {
                            // Stops the swipe spinner after any answer.
                            srl.setRefreshing(false);
                        }
                    });
        } else {
            // No request is made without a venue id, so the spinner is stopped here directly.
            srl.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(venueId)) {
            // The index moves before the request and a failure steps it back, so 0 becomes 1 and
            // returns to 0, and the next attempt asks for the same page.
            pageIndex++;
            voucherService.getVenueVouchers(pageIndex, 50, venueId)
                    .enqueue(new ApiCallback<List<VoucherVenueResponse>>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<List<VoucherVenueResponse>>> call, List<VoucherVenueResponse> success) {
                            // A non-null page is appended even when empty; that adds nothing but
                            // still updates the end flag below.
                            if (success != null) {
                                vouchers.addAll(success);
                                couponAdapter.notifyDataSetChanged();
                            }
                            CommonUtils.finishLoadMore(rcvCoupon, success == null || success.size() < 50);
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<List<VoucherVenueResponse>>> call, int code, String resultMsg, String localMsg) {
                            pageIndex--;
                            showShortToast(localMsg);
                            // Passing false, as in loadVouchers' failure path, leaves more pages
                            // possible, so load-more can try again.
                            CommonUtils.finishLoadMore(rcvCoupon, false);
                        }
                    });
        }
    }
}
