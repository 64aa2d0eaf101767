/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh. The base activity
 * supplies the refresh layout, paging state and adapter slot. This class provides a
 * CashRecordAdapter, makes the toolbar transparent, tints the refresh spinner, and loads the first
 * page from initView. Each load asks WalletApi for the current page and size, then passes the list
 * to handleData or the error message to handleLoadError.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.adapter.CashRecordAdapter;
import com.caltatia.venue.customer.wallet.response.UserCaseRegisterResponse;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/*** 提现明细
 * 
 */
public class CashRecordActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private WalletApi recordService;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createAdapter4();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.label_cash_record);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        // The service must exist before requestData runs on the next line, because loadRecords
        // uses it.
        recordService = ApiClient.create(WalletApi.class);
        requestData();
    }

    @Override
    public void requestData() {
        loadRecords();
    }

    /**
     * createAdapter delegates here, supplying the row layout that each record is shown with.
     */
    protected CashRecordAdapter createAdapter4() {
        return new CashRecordAdapter(R.layout.item_cash_record);
    }

    /**
     * Page and page size are read from the base class when the call is made, so the same method
     * serves the first load and every later page.
     */
    public void loadRecords() {
        recordService.getCashRecords(getPage(), getPageSize())
                .enqueue(new ApiCallback<List<UserCaseRegisterResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<UserCaseRegisterResponse>>> call, List<UserCaseRegisterResponse> data) {
                        handleData(data);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<UserCaseRegisterResponse>>> call, int status, String code, String message) {
                        handleLoadError(message);
                    }
                });
    }
}
