/*
 * Shows a two-button dialog. The tv_confirm_off button calls the registered PayOffListener's
 * onConfirm and leaves the dialog open. The tv_go_pay button only dismisses it.
 */
package com.caltatia.venue.customer.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ScreenUtils;

public class PayOffDialog extends Dialog implements View.OnClickListener{

    private PayOffListener listener;

    public void setListener(PayOffListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only code in this package can create the dialog, and it always uses the
     * transparent_dialog style.
     */
    PayOffDialog(@NonNull Context context) {
        this(context, R.style.transparent_dialog);
    }

    private PayOffDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    private void setupView(Context context) {
        // Inflating with a null root drops the layout root's own size params, so setContentView
        // below supplies them.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_off, null);
        contentView.findViewById(R.id.tv_confirm_off).setOnClickListener(this);
        contentView.findViewById(R.id.tv_go_pay).setOnClickListener(this);
        // The context must be an Activity because of this cast; any other context throws
        // ClassCastException while the dialog is being built.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dp2px((Activity) context, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_off:
                // With no listener set, the confirm button does nothing; in either case the dialog
                // stays shown until the caller dismisses it.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tv_go_pay:
                dismiss();
                break;
        }
    }

    public interface PayOffListener {
        void onConfirm();
    }
}
