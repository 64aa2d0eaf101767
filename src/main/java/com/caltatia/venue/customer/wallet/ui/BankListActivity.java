/*
 * Lets the user pick a bank from a server list and hands the choice back by event. initView
 * creates the WalletApi client, sets up a two-column grid and starts loadBanks; the progress
 * layout moves from loading to content, empty, or an error with a retry that calls loadBanks
 * again. A tap posts the chosen bank as a sticky SELECT_BANK_SUCCESS event and closes the screen.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.wallet.adapter.BankListAdapter;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.response.BankListResponse;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {

    @BindView(R.id.rcv_bank_list)
    RecyclerViewCompat rcvBankList;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;

    private BankListAdapter adapter;
    /**
     * Created once and refilled in place by loadBanks, never reassigned.
     */
    private List<BankListResponse> bankList = new ArrayList<>();
    private WalletApi walletApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_bank_list);
        walletApi = ApiClient.create(WalletApi.class);
        // Must run before loadBanks, whose success callback calls adapter.notifyDataSetChanged;
        // walletApi is likewise created first for the same reason.
        setupRecyclerView();
        loadBanks();
    }

    private void setupRecyclerView() {
        adapter = new BankListAdapter(this, bankList);
        // Two columns per row, with spacing taken from the dp_14 dimension.
        rcvBankList.setLayoutManager(new GridLayoutManager(this, 2));
        rcvBankList.addItemDecoration(new GridSpacingItemDecoration(this, R.dimen.dp_14));
        rcvBankList.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int positionInAdapter, int positionInData, View itemView) {
                // The item is read by positionInAdapter, not positionInData; keep this index if the
                // adapter changes.
                BankListResponse bank = adapter.getItem(positionInAdapter);
                // Sticky, so a subscriber that registers after this post still receives the bank;
                // the screen then finishes immediately.
                EventBusHelper.postSticky(new DataEvent<BankListResponse>(EventType.SELECT_BANK_SUCCESS, bank));
                finish();
            }
        });
    }

    /**
     * Public and callable repeatedly: the error view's retry re-enters it, and each call shows
     * loading before the request.
     */
    public void loadBanks() {
        pfl.showLoading();
        walletApi.getBankList().enqueue(new ApiCallback<List<BankListResponse>>(this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<List<BankListResponse>>> call, List<BankListResponse> result) {
                // A null and an empty result are both shown as the empty state, leaving bankList
                // untouched.
                if (result != null && !result.isEmpty()) {
                    pfl.showContent();
                    // Cleared before refilling so a retry after an earlier success does not
                    // duplicate entries.
                    bankList.clear();
                    bankList.addAll(result);
                    adapter.notifyDataSetChanged();
                } else {
                    pfl.showEmpty();
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<List<BankListResponse>>> call, int code, String message, String desc) {
                // Shows desc with an empty second text; tapping the error view's action retries
                // the whole load.
                pfl.showError(desc, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBanks();
                    }
                });
            }
        });
    }
}
