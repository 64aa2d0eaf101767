/*
 * Transparent sign-in prompt with a close icon and a sign-in button; the button tap is reported
 * through SignInListener. Both constructors reach initView, which inflates the layout and routes
 * both clicks to onClick.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltatia.venue.customer.R;

public class SignInDialog extends Dialog implements View.OnClickListener {

    private SignInListener listener;

    public SignInDialog(@NonNull Context context) {
        this(context, R.style.transparent_dialog);
    }

    public SignInDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_sign_in).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing dismisses without calling any listener method.
                dismiss();
                break;
            case R.id.tv_sign_in:
                if (listener != null) {
                    // The dialog stays open after onSignIn; the listener decides when to dismiss
                    // it, and with no listener the tap does nothing.
                    listener.onSignIn();
                }
                break;
        }
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public interface SignInListener {

        void onSignIn();

        void onCancel();
    }
}
