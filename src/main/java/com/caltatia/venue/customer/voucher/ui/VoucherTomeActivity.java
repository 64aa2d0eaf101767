/*
 * Lists vouchers that others have given to the user, grouped by venue, and lets the user claim a
 * voucher or open a venue. Each server entry is one venue with its vouchers. addVenueVouchers
 * flattens each entry into a venue row followed by one row per voucher, all in the shared vouchers
 * list the adapter was built with. Child clicks map a row position back into that list, then call
 * getUsingModel to open the venue or getVoucher to claim the voucher. A successful claim posts a
 * sticky event and reloads page 0. Paging counts venues in pages of 50.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.adapter.VoucherSendAdapter;
import com.caltatia.venue.customer.voucher.bean.MyVenueVoucherBean;
import com.caltatia.venue.customer.voucher.response.MyVoucherResponse;
import com.caltatia.venue.customer.voucher.response.UsingModelResponse;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 类名：收到的赠送
 */

public class VoucherTomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewCompat.OnLoadMoreListener {
    @BindView(R.id.rcv_tome)
    RecyclerViewCompat rcvTome;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private VoucherApi voucherService;
    private VoucherSendAdapter adapter;
    /**
     * The same list object is given to the adapter in initAdapter. It is only changed in place
     * with clear and add, never reassigned, and each batch of changes ends with
     * notifyDataSetChanged.
     */
    private List<MyVenueVoucherBean> vouchers = new ArrayList<>();
    /**
     * Zero-based number of the last page asked for. loadVouchers uses it as it stands, so callers
     * that want a fresh list set it to 0 first.
     */
    private int pageNo = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voucher_tome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_voucher_tome);
        voucherService = ApiClient.create(VoucherApi.class);
        //下拉刷新颜色
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        initAdapter();
        loadVouchers();
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        rcvTome.setOnLoadMoreListener(this);
        // Row taps do nothing; only the child buttons handled below act.
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int positionInSection, int absolutePosition, View contentView) {
            }
        });

        // position is used as an index into vouchers, so it counts venue rows and voucher rows
        // together.
        adapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                // With viewType at 0 the venue detail button opens the venue; with viewType at
                // ITEM_VOUCHER the receive button claims the voucher.
                if (viewType == 0) {
                    switch (childViewId) {
                        case R.id.tv_venue_detail:
                            enterVenue(position);
                            break;
                        default:
                            break;
                    }

                } else if (viewType == VoucherSendAdapter.ITEM_VOUCHER) {

                    switch (childViewId) {
                        case R.id.tv_receive:
                            receiveVoucher(position);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new VoucherSendAdapter(this, vouchers);
        rcvTome.setLayoutManager(new LinearLayoutManager(this));
        rcvTome.setAdapter(adapter);
    }

    private void loadVouchers() {
        // Shows the loading state, then fetches page pageNo with 50 venues per page. A null or
        // empty result shows the empty state and leaves earlier rows in place; otherwise the rows
        // are rebuilt from scratch.
        pfl.showLoading();
        voucherService.getVoucherToMe(pageNo, 50).enqueue(new ApiCallback<List<MyVoucherResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<MyVoucherResponse>>> call, List<MyVoucherResponse> response) {
                if (response == null || response.isEmpty()) {
                    pfl.showEmpty();
                } else {
                    pfl.showContent();
                    vouchers.clear();
                    for (MyVoucherResponse myVoucherResponse : response) {
                        addVenueVouchers(myVoucherResponse);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The end check counts venues, not rows. Three venues with two vouchers each give
                // nine rows but a size of 3, which is under 50 and ends paging.
                CommonUtils.finishLoadMore(rcvTome, response == null || response.size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<List<MyVoucherResponse>>> call, int errCode, String errType, String errMsg) {
                // On failure, paging is released with more pages still allowed, and the error view
                // retries from page 0.
                CommonUtils.finishLoadMore(rcvTome, false);
                pfl.showError(errMsg, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNo = 0;
                        loadVouchers();
                    }
                });
            }
        });
    }

    /**
     * Flattens one venue into a title row (type 0) followed by its voucher rows (type -1).
     */
    private void addVenueVouchers(MyVoucherResponse response) {
        // The venue row carries the venue fields and the number of its vouchers, which is 0 when
        // voucherLists is null.
        MyVenueVoucherBean title = new MyVenueVoucherBean();
        title.venueId = response.venueId;
        title.venueName = response.venueName;
        title.isVenue = response.isVenue;
        title.voucherCount = response.voucherLists == null ? 0 : response.voucherLists.size();
        vouchers.add(title);
        if (response.voucherLists != null) {
            // Each voucher row repeats its venue's id, name and isVenue, and holds the voucher in
            // content, whose id is what receiveVoucher sends.
            for (VoucherList voucher : response.voucherLists) {
                MyVenueVoucherBean item = new MyVenueVoucherBean();
                item.type = VoucherSendAdapter.ITEM_VOUCHER;
                item.venueId = response.venueId;
                item.venueName = response.venueName;
                item.isVenue = response.isVenue;
                item.content = voucher;
                vouchers.add(item);
            }
        }
    }

    /**
     * 进入场馆
     */
    private void enterVenue(int position) {
        showLoading();
        // The tapped row supplies venueId. The reply's venueId and modelId choose which venue home
        // opens.
        MyVenueVoucherBean body = vouchers.get(position);
        voucherService.getUsingModel(body.venueId).enqueue(new ApiCallback<UsingModelResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<UsingModelResponse>> call, UsingModelResponse response) {
                CommonUtils.openVenueHome(VoucherTomeActivity.this, response.venueId, response.modelId);
                hideLoading();
            }

            @Override
            protected void onFailure(Call<RespInfo<UsingModelResponse>> call, int code, String errType, String errMsg) {
                hideLoading();
                showShortToast(errMsg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 领取
     */
    private void receiveVoucher(int position) {
        showLoading();
        MyVenueVoucherBean body = vouchers.get(position);
        // Claims the voucher by the id of the voucher held in the tapped row.
        voucherService.getVoucher(body.content.id).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String response) {
                hideLoading();
                showShortToast(R.string.toast_voucher_receive_success);
                // After the sticky GET_VOUCHER_SUCCESS event is posted, pageNo is reset so
                // loadVouchers rebuilds the list from the first page.
                EventBusHelper.postSticky(new ActionEvent(EventType.GET_VOUCHER_SUCCESS));
                pageNo = 0;
                loadVouchers();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int code, String errType, String errMsg) {
                hideLoading();
                showShortToast(errMsg);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Keeps the old page number so a failed refresh can restore it. With pageNo at 2, a
        // failure sets it back to 2 and the next load-more asks for page 3, while success leaves
        // it at 0.
        final int previousPageNo = pageNo;
        pageNo = 0;
        voucherService.getVoucherToMe(pageNo, 50).enqueue(new ApiCallback<List<MyVoucherResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<MyVoucherResponse>>> call, List<MyVoucherResponse> response) {
                if (response == null || response.isEmpty()) {
                    pfl.showEmpty();
                } else {
                    // Uses the same rebuild and end check as loadVouchers but does not show the
                    // loading state. A failure only shows a toast and keeps the current rows.
                    pfl.showContent();
                    vouchers.clear();
                    for (MyVoucherResponse myVoucherResponse : response) {
                        addVenueVouchers(myVoucherResponse);
                    }
                    adapter.notifyDataSetChanged();
                }
                CommonUtils.finishLoadMore(rcvTome, response == null || response.size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<List<MyVoucherResponse>>> call, int code, String errType, String errMsg) {
                showShortToast(errMsg);
                pageNo = previousPageNo;
            }

            @Override
            protected void onFinish() {
                // The refresh spinner is stopped here rather than in each branch.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances pageNo before the request and undoes it on failure, so a retry asks for the
        // same page.
        pageNo++;
        voucherService.getVoucherToMe(pageNo, 50).enqueue(new ApiCallback<List<MyVoucherResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<MyVoucherResponse>>> call, List<MyVoucherResponse> response) {
                // Venues from the next page are appended after the existing rows. A null reply
                // adds nothing but still ends paging.
                if (response != null) {
                    for (MyVoucherResponse myVoucherResponse : response) {
                        addVenueVouchers(myVoucherResponse);
                    }
                }
                adapter.notifyDataSetChanged();
                CommonUtils.finishLoadMore(rcvTome, response == null || response.size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<List<MyVoucherResponse>>> call, int code, String errType, String errMsg) {
                showShortToast(errMsg);
                pageNo--;
                // A failure leaves paging open so the list can ask again.
                CommonUtils.finishLoadMore(rcvTome, false);
            }
        });
    }
}
