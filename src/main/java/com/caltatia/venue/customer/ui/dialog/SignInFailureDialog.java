/*
 * Transparent popup built from the dialog_sign_in_failure layout whose only wired control is a
 * close icon. The default constructor applies the transparent_dialog theme, and initView inflates
 * the layout and routes the close tap to onClick, which dismisses.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltatia.venue.customer.R;

public class SignInFailureDialog extends Dialog implements View.OnClickListener {

    public SignInFailureDialog(@NonNull Context context) {
        this(context, R.style.transparent_dialog);
    }

    public SignInFailureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_failure, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only registered view, so this is the only case reached.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
