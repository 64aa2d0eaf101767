/*
 * Wraps an AlertDialog with a phone field, a contact button, a content line, an amount line and a
 * confirm button. The constructor builds the AlertDialog once from the inflated layout; the
 * setters then fill the views and attach click handlers, and show and dismiss forward to that
 * dialog. Tapping confirm does not close it, so the caller decides when to call dismiss.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.KeyboardUtils;

/**
 * 完善信息
 * <p>
 */
public final class PhoneExchangeDialog {

    private Context context;
    private final LayoutInflater inflater;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private EditText phoneEdit;
    private ImageButton contactButton;
    private TextView contentView;
    private TextView amountView;
    private Button sureButton;

    public PhoneExchangeDialog(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        builder = new AlertDialog.Builder(context, R.style.AppCompat_v7_AlertDialog);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_points_input_phone_exchange, null, false);
        builder.setView(view);
        phoneEdit = (EditText) view.findViewById(R.id.et_phone);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        contactButton = (ImageButton) view.findViewById(R.id.ib_contact);
        sureButton = (Button) view.findViewById(R.id.btn_sure);
        // Created once here, so views changed later through the setters appear in this same
        // dialog.
        dialog = builder.create();
    }

    public void setContent(String text) {
        contentView.setText(text);
    }

    public void setPhone(String text) {
        phoneEdit.setText(text);
        // Moves the cursor to the end of the new text so typing continues after it.
        phoneEdit.setSelection(phoneEdit.length());
    }

    public void setAmount(int amount) {
        // Formats the tip_points_amount string with amount as its argument.
        amountView.setText(context.getString(R.string.tip_points_amount, amount));
    }

    public void setContactListener(View.OnClickListener contactListener) {
        contactButton.setOnClickListener(contactListener);
    }

    public void setSureListener(final PhoneInputListener listener) {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the field text with surrounding whitespace trimmed,
                    // e.g. " 123 " arrives as "123".
                    listener.onClick(v, phoneEdit.getText().toString().trim());
                }
            }
        });

    }

    public void show() {
        // The keyboard request is posted before dialog.show() but runs 200 ms later, after the
        // dialog has been shown.
        phoneEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(context, phoneEdit);
            }
        }, 200);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface PhoneInputListener {
        void onClick(View v, String result);
    }
}
