/*
 * Bottom dialog asking the user to confirm an exchange and showing the points to be spent.
 * getLayoutId and initViews override BaseBottomDialog. initViews wires the confirm button to
 * notify the listener, leaving dismissal to it, while the close button dismisses the dialog.
 */
package com.caltatia.venue.customer.ui.dialog.exchange;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;

public class ConfirmExchangeDialog extends BaseBottomDialog {


    private TextView integralView;

    private OnConfirmListener confirmListener;

    public ConfirmExchangeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_exchange;
    }

    @Override
    public void initViews(View rootView) {
        integralView = (TextView) rootView.findViewById(R.id.tv_use_integral);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        rootView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setUseIntegral(String useIntegral) {
        // Relies on integralView, which is assigned in initViews, so call this only after the
        // views are set up; the value is inserted into the integral_confirm_use_integral string.
        integralView.setText(context.getString(R.string.integral_confirm_use_integral, useIntegral));
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
