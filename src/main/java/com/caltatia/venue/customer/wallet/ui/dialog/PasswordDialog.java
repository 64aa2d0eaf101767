/*
 * A dialog that takes a payment password through a PayEditText and passes the finished input to a
 * PasswordListener. showDialog displays the dialog and opens the keyboard. Finishing input clears
 * the field and then reports the password, leaving the dialog open. The cancel button clears the
 * field and dismisses, and any dismissal hides the keyboard.
 */
package com.caltatia.venue.customer.wallet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.wallet.ui.view.PayEditText;

/**
 * 支付密码弹窗
 */
public class PasswordDialog extends Dialog {
    private TextView titleView;
    private PayEditText passwordInput;
    private ImageButton cancelButton;

    private PasswordListener listener;

    public PasswordDialog(@NonNull Context context) {
        this(context, R.style.wallet_dialog_style);
    }

    public PasswordDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        initView();
    }

    private void initView() {
        // The cancel button, or a dismiss call from the caller, is the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_password, null);
        setContentView(view);
        bindViews(view);
        bindListeners();
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_pay_title);
        passwordInput = (PayEditText) view.findViewById(R.id.et_password);
        cancelButton = (ImageButton) view.findViewById(R.id.ib_cancel);
    }

    private void bindListeners() {
        passwordInput.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputContent) {
                // The field is cleared before the callback. inputContent is already a separate
                // String, so the listener still gets the full password, and the field is ready for
                // another attempt if the caller keeps the dialog open.
                resetInput();
                //抛出输入事件
                if (listener != null) {
                    listener.onPasswordEntered(inputContent);
                }
            }
        });
        //点击取消按钮，关闭对话框
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetInput();
                dismiss();
            }
        });
        //关闭对话框时隐藏软键盘
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Because this is a dismiss listener, the keyboard is hidden whether the cancel
                // button or the caller closes the dialog.
                passwordInput.hideKeyboard();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 重置输入内容为空
     */
    private void resetInput() {
        passwordInput.clearPassword();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // Callers use this instead of plain show() so that the keyboard opens together with the
        // dialog.
        show();
        passwordInput.showKeyboard();
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }
}
