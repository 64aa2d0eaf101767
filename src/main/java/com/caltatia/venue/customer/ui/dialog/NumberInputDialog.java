/*
 * Dialog with a number field and cancel and confirm buttons that hands the outcome to
 * NumberInputListener. Every constructor builds the layout through initView and wires both buttons
 * to onClick. A button click notifies the listener, clears the field and dismisses, but only when
 * a listener is set.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class NumberInputDialog extends Dialog implements View.OnClickListener {

    private TextView cancelView;
    private TextView sureView;
    private EditText numberEdit;
    /**
     * Root of the inflated layout; the edit text and both buttons are looked up from it.
     */
    private View rootView;
    private Context context;
    private NumberInputListener listener;

    /**
     * context is stored before initView is called.
     */
    public NumberInputDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    protected NumberInputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView(context);
    }

    public NumberInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    public void setListener(NumberInputListener listener) {
        this.listener = listener;
    }

    private void initView(Context ctx) {
        rootView = LayoutInflater.from(ctx).inflate(R.layout.dialog_layout_number_edittext, null);
        // The content wraps its size in both directions.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, lp);
        numberEdit = (EditText) rootView.findViewById(R.id.et_number);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        sureView = (TextView) rootView.findViewById(R.id.tv_sure);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, neither button clears the field nor dismisses, so the dialog stays
        // open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                    // Clearing before dismissing means a reused dialog opens again with an empty
                    // field.
                    numberEdit.setText("");
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    // The listener gets the EditText itself and the next line clears it, so the
                    // value must be read inside onSure; read later, it is empty.
                    listener.onSure(numberEdit);
                    numberEdit.setText("");
                    dismiss();
                }
                break;
        }
    }

    public interface NumberInputListener {

        void onCancel();

        void onSure(EditText v);
    }
}
