/*
 * Plain Dialog with a title, a tip text and cancel and confirm buttons, whose texts are set
 * through chained string-resource setters before show. Clicks go to an AlertDialogListener. Cancel
 * notifies it and dismisses the dialog, while confirm only notifies it and passes the dialog along
 * so the listener decides when to close it.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class CommonAlertDialog extends Dialog implements View.OnClickListener {


    private TextView tipView;
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;

    private AlertDialogListener listener;
    private View lineView;

    /**
     * Uses the bottom_in_out_dialog_style theme by default.
     */
    public CommonAlertDialog(@NonNull Context context) {
        super(context, R.style.bottom_in_out_dialog_style);
        initView(context);
    }

    public CommonAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated with a null parent, so the root's own layout params are not applied before
        // setContentView installs the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        sureView = (TextView) view.findViewById(R.id.tv_sure);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        lineView = view.findViewById(R.id.line);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        setContentView(view);
    }

    public CommonAlertDialog setCancelText(@StringRes int cancelText) {
        cancelView.setText(cancelText);
        return this;
    }

    public CommonAlertDialog setSureText(@StringRes int sureText) {
        sureView.setText(sureText);
        return this;
    }

    public CommonAlertDialog setTipText(@StringRes int tipText) {
        tipView.setText(tipText);
        return this;
    }

    public CommonAlertDialog setTitleText(@StringRes int titleText) {
        titleView.setText(titleText);
        return this;
    }

    public CommonAlertDialog setListener(AlertDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The listener is called without a null check, so setListener must be called before either
        // button can be clicked.
        switch (view.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_sure:
                // No dismiss here: the dialog stays open until the listener dismisses the instance
                // it receives.
                listener.onSure(this);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two buttons. onSure receives the dialog so it can dismiss it or keep it
     * open, for example after checking input.
     */
    public interface AlertDialogListener {

        void onSure(CommonAlertDialog alertDialog);

        void onCancel();
    }
}
