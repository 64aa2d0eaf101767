/*
 * Shows the agreement layout in a dialog and routes its two buttons: confirm leads to onAgree and
 * cancel to onDisagree on the callback given to setCallback. Each button first dismisses the
 * dialog; with no callback set, a click only closes it.
 */
package com.caltatia.venue.customer.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.caltatia.venue.customer.R;

/**
 * 用户协议与隐私政策弹窗。用户只能选择同意或不同意，选择后弹窗关闭并通知回调。
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    private DialogCallback callback;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.custom_input_dialog);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        // Both buttons share this dialog as listener, and onClick tells them apart by view id.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    /**
     * The callback in place at the moment of a click is the one notified, so it may be set or
     * replaced after construction.
     */
    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, so a callback that ends the process or
        // leaves the page finds no dialog on screen.
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                if (callback != null) {
                    callback.onAgree();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (callback != null) {
                    callback.onDisagree();
                }
                break;
            default:
                break;
        }
    }
}
