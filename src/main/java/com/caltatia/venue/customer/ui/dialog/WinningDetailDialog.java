/*
 * Wrapper around an AppCompat AlertDialog that shows a content text, with an optional highlighted
 * substring, and a confirm button that closes it. The dialog is built once in the constructor from
 * a custom view. setHighlightText must be called before setContent, because setContent reads the
 * highlight when it runs. show and dismiss pass straight through to the built dialog.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

/**
 * Description: 领奖详情对话框
 */

public final class WinningDetailDialog {
    private TextView      contentView;
    private AlertDialog   dialog;
    private Context       context;
    private AlertDialog.Builder builder;
    private String        highlightText;
    private final LayoutInflater inflater;

    public WinningDetailDialog(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The builder uses the AppCompat_v7_AlertDialog style; initView then gives it the inflated
        // custom view.
        builder = new AlertDialog.Builder(context, R.style.AppCompat_v7_AlertDialog);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_points_fetch_winning_detail, null, false);
        builder.setView(view);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        Button sureButton = (Button) view.findViewById(R.id.btn_sure);
        // create is called after setView so the dialog includes the custom view. The button
        // listener set afterward still works because it is attached to that same view instance.
        dialog = builder.create();
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public void setContent(String content) {
        // With a highlight set, its first occurrence in content gets the fixed color. For content
        // "You won 20 points" and highlight "20", indexOf gives 8, so indices 8 to 10 are colored.
        // The highlight must occur in content, because indexOf otherwise returns -1 and setSpan
        // rejects the negative start.
        if (!StringUtils2.isEmpty(highlightText)) {
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f04e16"));
            int start = content.indexOf(highlightText);
            spannableString.setSpan(colorSpan, start, start + highlightText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            contentView.setText(spannableString);
        } else {
            contentView.setText(content);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
