/*
 * Wraps an AlertDialog that asks the user to confirm a points exchange, showing a content line and
 * a highlighted amount. The constructor builds the dialog and makes cancel dismiss it by default;
 * callers set the texts, may replace either button's handler, and call show and dismiss, which
 * forward to the AlertDialog.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

/**
 * 积分兑换
 * <p>
 */
public final class PointsExchangeDialog {

    private Context context;
    private final LayoutInflater inflater;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private TextView contentView;
    private TextView amountView;

    private Button cancelButton;
    private Button sureButton;

    public PointsExchangeDialog(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        builder = new AlertDialog.Builder(context, R.style.AppCompat_v7_AlertDialog);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_points_exchange, null, false);
        builder.setView(view);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        sureButton = (Button) view.findViewById(R.id.btn_sure);
        dialog = builder.create();
        // Default cancel behaviour; setCancelListener replaces this handler, so a replacement must
        // dismiss on its own if the dialog should close.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setContent(String text) {
        contentView.setText(text);
    }

    public void setAmount(int amount) {
        SpannableString string = new SpannableString(context.getString(R.string.tip_points_amount, amount));
        // Assumes the formatted text puts the amount at index 4; the colored span starts there and
        // is as long as StringUtils2.valueOf(amount), so for an amount whose text is "250" it
        // covers characters 4 to 6.
        int start = 4;
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#f04e16")), start, start + StringUtils2.valueOf(amount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        amountView.setText(string);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        cancelButton.setOnClickListener(cancelListener);
    }

    public void setSureListener(View.OnClickListener sureListener) {
        // No dismiss is attached here; the sure handler must close the dialog itself.
        sureButton.setOnClickListener(sureListener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
