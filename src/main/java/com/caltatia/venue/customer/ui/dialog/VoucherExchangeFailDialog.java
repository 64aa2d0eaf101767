/*
 * Dialog telling the user that a voucher exchange failed, with a title callers may replace and a
 * single confirm button that closes it. It defaults to the transparent_dialog theme and wraps its
 * content.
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
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ScreenUtils;

public class VoucherExchangeFailDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView titleView;

    public VoucherExchangeFailDialog(@NonNull Context context) {
        this(context,R.style.transparent_dialog);
    }

    public VoucherExchangeFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_voucher_exchange_fail, null);
        // Explicit WRAP_CONTENT params are used because the layout is inflated with a null parent,
        // which drops its root params.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view,lp);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * A null or empty title is ignored, so the layout's default title stays; returns this so calls
     * can be chained.
     */
    public VoucherExchangeFailDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
            default:
                break;
        }
    }
}
