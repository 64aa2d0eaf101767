/*
 * Two-button dialog about receiving an order: commit and cancel each call the matching
 * OnReceivingOrderListener method and then dismiss. Views are inflated and listeners attached in
 * the constructor, so the chained setters can run right away. A listener must be set before either
 * button is tapped.
 */
package com.caltatia.venue.customer.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class ReceivingOrderDialog extends Dialog implements View.OnClickListener {

    public ReceivingOrderDialog(@NonNull Context context) {
        // Defaults to the bottom_in_out_dialog_style theme; the other constructor takes an
        // explicit theme.
        super(context, R.style.bottom_in_out_dialog_style);
        initView(context);
    }

    public ReceivingOrderDialog(@NonNull Context context, int themeResId) {

        super(context, themeResId);
        initView(context);
    }

    public interface OnReceivingOrderListener {
        void onCancel();

        void onCommit();
    }

    private OnReceivingOrderListener listener;
    private TextView commitView;
    private TextView cancelView;
    private TextView cancelOrderView;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receiving_order_dialog, null);
        commitView = (TextView) view.findViewById(R.id.tv_commit);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelOrderView = (TextView) view.findViewById(R.id.tv_cancelorder);
        commitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        this.setContentView(view);
    }

    public ReceivingOrderDialog setButtonTexts(String cancel, String carryon, String cancelOrder) {
        // The first argument becomes the commit button's label and the second the cancel button's;
        // the third goes to tv_cancelorder, which has no click listener.
        commitView.setText(cancel);
        cancelView.setText(carryon);
        cancelOrderView.setText(cancelOrder);
        return this;
    }

    public ReceivingOrderDialog setListener(OnReceivingOrderListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The callback runs first, then dismiss; clicks from any other view id fall through
        // unhandled.
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_commit:
                listener.onCommit();
                dismiss();
                break;
        }
    }
}
