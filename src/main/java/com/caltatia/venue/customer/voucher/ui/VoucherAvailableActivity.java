/*
 * Shows the vouchers that can be applied to one pending purchase and returns the one the user
 * picks to the calling screen. initView reads the purchase from Intent extras, builds the list
 * adapter and fetches page 0. Pull-to-refresh and scroll-to-bottom repeat the same query, with
 * pageNo reset or advanced. Every query sends useType, pageNo, a page size of 50 and a UseInfo
 * whose filled fields depend on voucherType. The vouchers list mirrors the adapter rows in the
 * same order, and selectedVouchers holds the voucher flagged isSelect. Picking, unpicking or
 * skipping a voucher ends the screen with finish.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.views.CouponLoadingMoreView;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.adapter.VoucherAvailableAdapter;
import com.caltatia.venue.customer.voucher.request.UseInfo;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse_new;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 类名：可以使用的优惠券
 */

public class VoucherAvailableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 场馆id
     */
    public static final String EXTRA_VENUE_ID = "venue_id";
    /**
     * Intent extra keys read in initView. voucherType is compared against "1", "2" and "3".
     * title_id and detail_id carry string lists rather than single strings.
     */
    public static final String EXTRA_VOUCHER_TYPE = "voucherType";
    public static final String EXTRA_SELECT_VOUCHER_ID = "select_voucher_id";
    public static final String EXTRA_TITLE_ID = "title_id";
    public static final String EXTRA_DETAIL_ID = "detail_id";
    public static final String EXTRA_GOODS_NUM = "goods_num";
    private VoucherApi voucherService;
    private String venueId;
    private String voucherType;
    private String selectVoucherId;
    /**
     * Sent as UseInfo.num only for voucher types "1" and "3".
     */
    private int goodsNum;
    @BindView(R.id.rcv_use)
    RecyclerView rcvUse;
    @BindView(R.id.pfl)
    ProgressLinearLayout pfl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private VoucherAvailableAdapter adapter;
    /**
     * titleIds is sent whole as ticketIds for type "2". detailIds contributes only its first
     * entry, as productDetailId for type "1". Both initial lists are replaced by the extras in
     * initView.
     */
    private ArrayList<String> titleIds = new ArrayList<>();
    private ArrayList<String> detailIds = new ArrayList<>();
    /**
     * Zero-based index of the last requested page. loadVouchers and onRefresh reset it to 0, and
     * onLoadMoreRequested advances it before its request.
     */
    private int pageNo = 0;
    /**
     * Holds the same voucher objects in the same order as the adapter's rows. Page 0 replaces it,
     * and each further page is appended to both this list and the adapter, so an adapter position
     * can be used as an index here.
     */
    private List<VoucherListResponse> vouchers = new ArrayList<>();
    /**
     * Holds at most one voucher, since every add is preceded by clear. Its entry is the voucher
     * whose isSelect was set.
     */
    private List<VoucherListResponse> selectedVouchers = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voucher_available;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_voucher_use);
        voucherService = ApiClient.create(VoucherApi.class);
        venueId = getStringExtra(EXTRA_VENUE_ID);
        voucherType = getStringExtra(EXTRA_VOUCHER_TYPE);
        selectVoucherId = getStringExtra(EXTRA_SELECT_VOUCHER_ID);
        titleIds = getStringArrayListExtra(EXTRA_TITLE_ID);
        detailIds = getStringArrayListExtra(EXTRA_DETAIL_ID);
        goodsNum = getIntExtra(EXTRA_GOODS_NUM);

        //下拉刷新颜色
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        // The adapter must exist before loadVouchers, whose callbacks call setNewData and the
        // load-more state methods on it.
        initAdapter();
        loadVouchers();
    }

    private void initAdapter() {
        adapter = new VoucherAvailableAdapter();
        CouponLoadingMoreView couponLoadingMoreView = new CouponLoadingMoreView();
        adapter.setLoadMoreView(couponLoadingMoreView);
        //列表距离父布局的间距
        rcvUse.setClipToPadding(false);
        rcvUse.setLayoutManager(new LinearLayoutManager(this));
        // The second argument keeps footer views shown when the list is empty, so the link to the
        // voucher page below stays reachable when no voucher applies.
        adapter.setHeaderFooterEmpty(false, true);
        rcvUse.setAdapter(adapter);
        // Inflated against rcvUse only for its layout params, not attached. Tapping it opens
        // MyVoucherActivity with EXTRA_USE_COUPON set to true.
        View inflate = getLayoutInflater().inflate(R.layout.footer_available_coupon, rcvUse, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyVoucherActivity.class, "EXTRA_USE_COUPON", true);
            }
        });
        adapter.addFooterView(inflate);

    }

    private void loadVouchers() {
        // Paging is reset before the early return, so a later load-more starts after page 0 even
        // when nothing was fetched.
        pageNo = 0;
        // Without a venue id no request is made and the progress layout keeps its current state.
        if (TextUtils.isEmpty(venueId)) {
            return;
        }
        pfl.showLoading();
        UseInfo useInfo = new UseInfo();
        // Builds the filter per voucher type. "1" sends venueId as the product, the quantity and
        // the first detail id. "2" sends the list of ticket ids. "3" sends venueId as a single
        // ticket id with the quantity. Any other type sends an empty UseInfo.
        if (voucherType.equals("1")) {
            useInfo.productId = venueId;
            useInfo.num = goodsNum;
            useInfo.productDetailId = detailIds.get(0);
        } else if (voucherType.equals("2")) {
            useInfo.ticketIds = titleIds;
        } else if (voucherType.equals("3")) {
            useInfo.ticketId = venueId;
            useInfo.num = goodsNum;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("useType", voucherType);
        params.put("pageNo", pageNo);
        // 50 is also the threshold used below to decide whether more pages exist.
        params.put("pageSize", 50);
        params.put("useInfo", useInfo);
        voucherService.getUsableVouchers(params).enqueue(new ApiCallback<VoucherListResponse_new>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<VoucherListResponse_new>> call, VoucherListResponse_new response) {
                rcvUse.setVisibility(View.VISIBLE);
                // A null response or empty list shows the empty state without touching vouchers or
                // the adapter rows.
                if (response == null || response.getVoucherList().isEmpty()) {
                    pfl.showEmpty();
                } else {
                    pfl.showContent();
                    // Restores the caller's earlier choice. A voucher on this page whose id equals
                    // selectVoucherId is flagged and becomes the only entry of selectedVouchers.
                    if (!TextUtils.isEmpty(selectVoucherId)) {
                        for (VoucherListResponse voucherListResponse : response.getVoucherList()) {
                            if (voucherListResponse.id.equals(selectVoucherId)) {
                                voucherListResponse.isSelect = true;
                                selectedVouchers.clear();
                                selectedVouchers.add(voucherListResponse);
                            }
                        }
                    }
                    vouchers.clear();
                    vouchers.addAll(response.getVoucherList());
                    // The adapter gets its own copy of the list, so later pages must be added to
                    // both vouchers and the adapter to keep positions aligned.
                    adapter.setNewData(new ArrayList<>(vouchers));
                }
                // A page shorter than 50 marks the end. For example, 37 vouchers calls loadMoreEnd
                // and stops further requests, while exactly 50 calls loadMoreComplete so scrolling
                // to the bottom asks for page 1.
                updateLoadMoreState(response == null || response.getVoucherList().size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<VoucherListResponse_new>> call, int code, String errType, String errMsg) {
                // On failure the list is hidden, and the error view offers a retry that restarts
                // from page 0.
                rcvUse.setVisibility(View.GONE);
                adapter.loadMoreFail();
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

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvUse);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter has a footer but no header, so child-click positions match indexes
                // in vouchers.
                VoucherListResponse voucherListResponse = vouchers.get(position);
                switch (view.getId()) {
                    // Tapping a row or its used-mark toggles selection. Choosing an unselected
                    // voucher makes it the only selection, returns RESULT_OK with extras id, type
                    // (taken from typeObj.typeNum) and money, then closes.
                    case R.id.csl_root:
                    case R.id.iv_has_use:
                        if (!voucherListResponse.isSelect) {
                            voucherListResponse.isSelect = true;
                            selectedVouchers.clear();
                            selectedVouchers.add(voucherListResponse);
                            VoucherAvailableActivity.this.adapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("id", voucherListResponse.id);
                            intent.putExtra("type",voucherListResponse.typeObj.typeNum);
                            intent.putExtra("money",voucherListResponse.money);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Tapping the selected voucher clears the selection and returns
                            // RESULT_OK with no data. If selectedVouchers is empty nothing happens
                            // and the screen stays open.
                            if (null != selectedVouchers && !selectedVouchers.isEmpty()) {
                                selectedVouchers.get(0).isSelect = false;
                                selectedVouchers.clear();
                                VoucherAvailableActivity.this.adapter.notifyDataSetChanged();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                        break;
                    // The arrow only flips isExpand for that row and redraws; the selection and
                    // result are untouched.
                    case R.id.iv_arrow:
                        voucherListResponse.isExpand = !voucherListResponse.isExpand;
                        VoucherAvailableActivity.this.adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    /**
     * Leaves without a voucher. If a loaded voucher is flagged, its flag and selectedVouchers are
     * cleared and RESULT_OK is set with no data. When nothing was selected, the screen finishes
     * without calling setResult, so the caller gets the activity's default RESULT_CANCELED.
     */
    @OnClick(R.id.tv_not_use)
    public void onNotUseClicked() {
        if (vouchers != null && !vouchers.isEmpty()) {
            for (VoucherListResponse vouchersBean : vouchers) {
                if (vouchersBean.isSelect) {
                    vouchersBean.isSelect = false;
                    if (null != selectedVouchers && !selectedVouchers.isEmpty()) {
                        selectedVouchers.get(0).isSelect = false;
                        selectedVouchers.clear();
                        adapter.notifyDataSetChanged();
                        setResult(RESULT_OK);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        finish();
    }

    /**
     * Re-fetches page 0 with the same filter as loadVouchers. Unlike the first load, a failure
     * leaves the progress layout and the current rows alone and only shows a toast. onFinish is
     * where the spinner is stopped.
     */
    @Override
    public void onRefresh() {
        // With no venue id no request is sent and no callback would run, so the spinner is stopped
        // here.
        if (TextUtils.isEmpty(venueId)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageNo = 0;

        UseInfo useInfo = new UseInfo();
        if (voucherType.equals("1")) {
            useInfo.productId = venueId;
            useInfo.productDetailId = detailIds.get(0);
            useInfo.num = goodsNum;
        } else if (voucherType.equals("2")) {
            useInfo.ticketIds = titleIds;
        } else if (voucherType.equals("3")) {
            useInfo.ticketId = venueId;
            useInfo.num = goodsNum;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("useType", voucherType);
        params.put("pageNo", pageNo);
        params.put("pageSize", 50);
        params.put("useInfo", useInfo);
        voucherService.getUsableVouchers(params).enqueue(new ApiCallback<VoucherListResponse_new>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<VoucherListResponse_new>> call, VoucherListResponse_new response) {
                rcvUse.setVisibility(View.VISIBLE);
                if (response == null || response.getVoucherList().isEmpty()) {
                    pfl.showEmpty();
                } else {
                    pfl.showContent();
                    if (!TextUtils.isEmpty(selectVoucherId)) {
                        for (VoucherListResponse voucherListResponse : response.getVoucherList()) {
                            if (voucherListResponse.id.equals(selectVoucherId)) {
                                voucherListResponse.isSelect = true;
                                selectedVouchers.clear();
                                selectedVouchers.add(voucherListResponse);
                            }
                        }
                    }
                    vouchers.clear();
                    vouchers.addAll(response.getVoucherList());
                    adapter.setNewData(new ArrayList<>(vouchers));
                    adapter.notifyDataSetChanged();
                }
                updateLoadMoreState(response == null || response.getVoucherList().size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<VoucherListResponse_new>> call, int code, String errType, String errMsg) {
                showShortToast(errMsg);
            }

            @Override
            protected void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Advances pageNo before the request and steps it back on failure, so a retry asks for the
     * same page. From page 1 the request is for page 2, and a failure returns pageNo to 1.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;

        UseInfo useInfo = new UseInfo();
        if (voucherType.equals("1")) {
            useInfo.productId = venueId;
            useInfo.productDetailId = detailIds.get(0);
            useInfo.num = goodsNum;
        } else if (voucherType.equals("2")) {
            useInfo.ticketIds = titleIds;
        } else if (voucherType.equals("3")) {
            useInfo.ticketId = venueId;
            useInfo.num = goodsNum;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("useType", voucherType);
        params.put("pageNo", pageNo);
        params.put("pageSize", 50);
        params.put("useInfo", useInfo);
        voucherService.getUsableVouchers(params).enqueue(new ApiCallback<VoucherListResponse_new>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<VoucherListResponse_new>> call, VoucherListResponse_new response) {
                // A non-empty page is appended to vouchers and to the adapter in the same order. A
                // null or empty page adds nothing.
                if (response != null && !response.getVoucherList().isEmpty()) {
                    if (!TextUtils.isEmpty(selectVoucherId)) {
                        for (VoucherListResponse voucherListResponse : response.getVoucherList()) {
                            if (voucherListResponse.id.equals(selectVoucherId)) {
                                voucherListResponse.isSelect = true;
                                selectedVouchers.clear();
                                selectedVouchers.add(voucherListResponse);
                            }
                        }
                    }
                    vouchers.addAll(response.getVoucherList());
                    adapter.addData(response.getVoucherList());
                    adapter.notifyDataSetChanged();
                }
                // Same end rule as the first page: fewer than 50 items ends paging.
                updateLoadMoreState(response == null || response.getVoucherList().size() < 50);
            }

            @Override
            protected void onFailure(Call<RespInfo<VoucherListResponse_new>> call, int errCode, String errType, String errMsg) {
                pageNo--;
                adapter.loadMoreFail();
                showShortToast(errMsg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Turns the page-size check into the adapter's load-more state. loadMoreEnd shows the end
     * footer and stops requests, and loadMoreComplete lets the next bottom scroll trigger
     * onLoadMoreRequested.
     */
    private void updateLoadMoreState(boolean isLastPage) {
        if (isLastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
