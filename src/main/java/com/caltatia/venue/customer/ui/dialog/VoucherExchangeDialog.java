/*
 * Dialog for entering a voucher exchange code, sized to 80% of the screen width. Confirm passes
 * the typed text to the ExchangeListener and clears the field. It closes the dialog only when the
 * text was not empty. Cancel clears the field and closes the dialog, and without a listener
 * confirm does nothing.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ScreenUtils;

/**
 * 兑换码兑换
 */

public class VoucherExchangeDialog extends Dialog implements View.OnClickListener {
    private Context      context;
    private View         rootView;
    private EditText     numberEdit;
    private TextView     cancelView;
    private TextView     sureView;
    private ExchangeListener listener;

    public VoucherExchangeDialog(@NonNull Context context) {
        // Defaults to the transparent_dialog theme.
        this(context, R.style.transparent_dialog);
    }

    public VoucherExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 80% of the display width, truncated to an int: on a screen 1080 px wide
        // this gives 864 px.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);
    }

    public VoucherExchangeDialog setListener(ExchangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_voucher_exchange, null);
        // Explicit WRAP_CONTENT params are passed because inflating with a null parent drops the
        // root's own layout params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, layoutParams);
        numberEdit = (EditText) rootView.findViewById(R.id.et_number);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        sureView = (TextView) rootView.findViewById(R.id.tv_sure);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * Public so callers can reset the field outside the two button paths.
     */
    public void clearInput() {
        numberEdit.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                numberEdit.setText("");
                dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    // The text is captured before the field is cleared, so the listener gets what
                    // the user typed. An empty entry still reaches the listener but leaves the
                    // dialog open.
                    String text = numberEdit.getText().toString();
                    listener.onExchange(text);
                    numberEdit.setText("");
                    if (!TextUtils.isEmpty(text)) {
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface ExchangeListener {

        void onExchange(String number);
    }
}
