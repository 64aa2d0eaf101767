package com.caltatia.venue.customer.ui.dialog.exchange;

import android.content.Context;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;

/**
 * Bottom dialog shown after a successful exchange that gives no code: the gift went into the
 * user's vouchers, and "look" leads there.
 */
public class GiftExchangedDialog extends BaseBottomDialog {

    private OnLookVoucherListener lookVoucherListener;

    public GiftExchangedDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_exchanged;
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The dialog closes before the voucher list opens, so back from there returns to the
        // detail page without it.
        rootView.findViewById(R.id.tv_look_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (lookVoucherListener != null) {
                    lookVoucherListener.onLookVoucher();
                }
            }
        });
    }

    public void setLookVoucherListener(OnLookVoucherListener lookVoucherListener) {
        this.lookVoucherListener = lookVoucherListener;
    }

    public interface OnLookVoucherListener {
        void onLookVoucher();
    }
}
