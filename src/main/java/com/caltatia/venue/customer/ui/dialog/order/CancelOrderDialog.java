/*
 * Two-choice dialog for cancelling an order: the cancel and carry-on buttons each call the
 * matching method of OnCancelOrderListener and then dismiss. The view is inflated and wired in the
 * constructor, so setButtonTexts and setListener can be chained right after construction. The
 * listener must be set before either button can be tapped.
 */
package com.caltatia.venue.customer.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    public CancelOrderDialog(@NonNull Context context) {
        // Defaults to the bottom_in_out_dialog_style theme.
        super(context, R.style.bottom_in_out_dialog_style);
        initView(context);
    }

    public CancelOrderDialog(@NonNull Context context, int themeResId) {

        super(context, themeResId);
        initView(context);
    }

    public interface OnCancelOrderListener {
        void onCancel();

        void onCarryOn();
    }

    private OnCancelOrderListener listener;
    private TextView cancelView;
    private TextView carryOnView;
    private TextView cancelOrderView;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cancel_order_dialog, null);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        carryOnView = (TextView) view.findViewById(R.id.tv_carryon);
        // tv_cancelorder gets text from setButtonTexts but no click listener, so it only displays
        // a label.
        cancelOrderView = (TextView) view.findViewById(R.id.tv_cancelorder);
        cancelView.setOnClickListener(this);
        carryOnView.setOnClickListener(this);
        this.setContentView(view);
    }

    public CancelOrderDialog setButtonTexts(String cancel, String carryon, String cancelOrder) {
        cancelView.setText(cancel);
        carryOnView.setText(carryon);
        cancelOrderView.setText(cancelOrder);
        return this;
    }

    public CancelOrderDialog setListener(OnCancelOrderListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it still sees the dialog showing; ids other than
        // these two are ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_carryon:
                listener.onCarryOn();
                dismiss();
                break;
        }
    }
}
