/*
 * Shows a bottom dialog listing vouchers, where each row can be expanded by its arrow or used
 * through its use button. Vouchers arrive in batches through addCoupons, which appends the same
 * items to the dialog's own list and to the adapter, so one row position indexes both. The arrow
 * toggles that row's expand flag and redraws the list. The use button passes the row position to
 * the listener from setOnCouponUseListener, which must be set before any use tap.
 */
package com.caltatia.venue.customer.shop.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.ui.adapter.GoodsCouponsAdapter;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsCouponsDialog extends BaseBottomDialog {
    /**
     * Position-for-position copy of the adapter rows; the child click handler looks up the tapped
     * voucher here.
     */
    private List<VoucherListResponse> coupons = new ArrayList<>();
    private OnCouponUseListener couponListener;
    private GoodsCouponsAdapter couponsAdapter;

    public GoodsCouponsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_coupons;
    }

    @Override
    public void initViews(View view) {

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rcv_coupons_list);
        // The context is cast to Activity here, so this dialog needs an Activity context.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration((Activity) context, R.dimen.dp_10));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponsAdapter = new GoodsCouponsAdapter();
        recyclerView.setAdapter(couponsAdapter);
        couponsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoucherListResponse response = coupons.get(position);
                if (view.getId() == R.id.iv_arrow) {
                    // The flag is flipped on the item object itself, then the whole list is
                    // redrawn to show the expanded or collapsed state.
                    response.isExpand = !response.isExpand;
                    couponsAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.view_use) {
                    couponListener.onUse(position);
                }
            }
        });
        //点击外围可取消弹框
        setCanceledOnTouchOutside(true);
    }

    /**
     * coupons is only appended to. addData receives just the new items.
     */
    public void addCoupons(List<VoucherListResponse> coupons) {
        // Both lists receive the same items in the same order, which keeps click positions valid
        // for this list.
        this.coupons.addAll(coupons);
        couponsAdapter.addData(coupons);
        couponsAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws all rows without changing the data, for voucher objects changed from outside.
     */
    public void refresh() {
        couponsAdapter.notifyDataSetChanged();
    }

    public GoodsCouponsDialog setOnCouponUseListener(OnCouponUseListener listener) {
        this.couponListener = listener;
        // Returning this lets the setter be chained right after the constructor.
        return this;
    }

    public interface OnCouponUseListener {
        void onUse(int position);
    }
}
