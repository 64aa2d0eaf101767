/*
 * Wraps an AlertDialog that shows a message with one confirm button. The view is inflated and the
 * dialog created once, in the constructor, so setContent and setConfirmListener work both before
 * and after show.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

/**
 * @describe 获取成功弹窗
 */

public final class FetchSuccessDialog {
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private final LayoutInflater inflater;
    private TextView contentView;
    private Button confirmButton;

    public FetchSuccessDialog(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
        builder = new AlertDialog.Builder(context,R.style.AppCompat_v7_AlertDialog);
        buildView();
    }

    private void buildView() {
        View view = inflater.inflate(R.layout.dialog_fetch_success, null, false);
        builder.setView(view);

        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmButton = (Button) view.findViewById(R.id.btn_sure);
        dialog = builder.create();
        // By default, confirm only dismisses the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // Replaces the default dismiss handler, so the given listener must call dismiss itself if
        // the dialog should close.
        confirmButton.setOnClickListener(listener);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

}
