/*
 * Shows a two-column grid of presents after registration, loaded once from initView through
 * loadPresents as page 0 with 50 items. Tapping an item stores its id, highlights it and enables
 * the claim button. The button click sends that id to claimRegistPresent. On success the dialog
 * shows the returned text, and its confirm button closes both the dialog and this activity. The
 * button is enabled only in the item-tap handler, so the id that is sent comes from the last
 * tapped item.
 */
package com.caltatia.venue.customer.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.points.PresentListResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.ui.adapter.points.PresentAdapter;
import com.caltatia.venue.customer.ui.dialog.FetchSuccessDialog;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

import retrofit2.Call;

public final class RegisterSuccessActivity extends BaseActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.btn_get) Button btnGet;
    private PresentAdapter presentAdapter;
    private PointsApi presentApi;
    /**
     * Id of the last tapped present; stays null until the first tap.
     */
    private String selectedPresentId;
    private FetchSuccessDialog redeemDialog;

    @Override protected int getContentViewId() {
        return R.layout.activity_register_success;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("注册成功");
        hideToolbarNavigationIcon();
        presentApi = ApiClient.create(PointsApi.class);
        presentAdapter = new PresentAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(presentAdapter);
        // Starts disabled with the inactive background, so no claim can be sent before a present
        // is picked.
        btnGet.setEnabled(false);
        btnGet.setBackgroundResource(R.mipmap.ic_an2);
        redeemDialog = new FetchSuccessDialog(this);
        loadPresents();
    }

    private void loadPresents() {
        presentApi.getPresentList(0, 50).enqueue(new ApiCallback<List<PresentListResponse>>(this) {
            @Override protected void onSuccess(Call<RespInfo<List<PresentListResponse>>> call, List<PresentListResponse> response) {
                // Selection is reset to -1 before the new list is set, so no highlight is left
                // pointing at an old position.
                presentAdapter.setSelectedPosition(-1);
                presentAdapter.setData(response,true);
            }

            @Override protected void onFailure(Call<RespInfo<List<PresentListResponse>>> call, int status, String code, String message) {
                showShortToast(message);
            }
        });
    }

    @Override protected void initListener() {
        presentAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override public void onItemClick(int groupId, int position, int viewType, View view) {
                PresentListResponse present = presentAdapter.getItem(position);
                selectedPresentId = present.getId();
                presentAdapter.setSelectedPosition(position);
                // Redraws every item, so the previously selected item loses its highlight and the
                // new one gains it.
                presentAdapter.notifyDataSetChanged();
                btnGet.setEnabled(true);
                // Swaps the disabled-state background for the active one once a choice exists.
                btnGet.setBackground(null);
                btnGet.setBackgroundResource(R.mipmap.ic_an1_y);
            }
        });
        redeemDialog.setConfirmListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Confirming ends the whole registration-success flow: the dialog closes first,
                // then the activity finishes.
                redeemDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * [领取]点击
     */
    @OnClick(R.id.btn_get) void onFetchClick() {
        redeemPresent(selectedPresentId);
    }

    private void redeemPresent(String selectedPresentId) {
        // The loading indicator is hidden in onFinish instead of in each branch, so it clears
        // after both success and failure.
        showLoading();
        presentApi.claimRegistPresent(selectedPresentId).enqueue(new ApiCallback<String>(this) {
            @Override protected void onSuccess(Call<RespInfo<String>> call, String response) {
                // The dialog text is exactly the string the server returned for the claim.
                redeemDialog.setContent(response);
                redeemDialog.show();
            }

            @Override protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override protected void onFinish() {
                hideLoading();
            }
        });
    }
}
