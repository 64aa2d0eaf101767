/*
 * Collects one line of text in a dialog. The setters store the title, initial text, hint, maximum
 * length and button labels as arguments, and initView copies them into the views, caps input with
 * a length filter and keeps a live "current/max" counter through a TextWatcher. The confirm button
 * passes the trimmed text to an OnInputListener, whose return value decides whether the dialog
 * closes. EditMyLabelDialog uses it to enter custom labels.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

public class EditMyInfoDialog extends BaseDialogFragment{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private static final String KEY_TITLE = "title";
    private static final String KEY_INPUT_CONTENT_TEXT = "inputContentText";
    private static final String KEY_INPUT_CONTENT_HINT = "inputContentHint";
    private static final String KEY_INPUT_CONTENT_MAX_LENGTH = "inputContentMaxLength";

    private static final String KEY_NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    private static final String KEY_POSITIVE_BUTTON_TEXT = "positiveButtonText";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_info;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getStringArg(KEY_TITLE));
        etContent.setText(getStringArg(KEY_INPUT_CONTENT_TEXT));
        // Puts the cursor after the prefilled text; this must follow setText because the length is
        // read from the new content.
        etContent.setSelection(etContent.length());
        etContent.setHint(getStringArg(KEY_INPUT_CONTENT_HINT));

        // The same value feeds both the counter and the filter, so the two agree.
        final int maxLength = getIntArg(KEY_INPUT_CONTENT_MAX_LENGTH);
        // The counter starts from the prefilled length; for example, "abc" with a maximum of 6
        // shows "3/6".
        tvCount.setText(etContent.length() + "/" + maxLength);
        // LengthFilter stops typing or pasting beyond maxLength; setFilters replaces any filters
        // declared in the layout.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        String negativeText = getStringArg(KEY_NEGATIVE_BUTTON_TEXT);
        if (!StringUtils2.isEmpty(negativeText)) {
            tvCancel.setText(negativeText);
        }
        // Unlike the cancel label, the confirm label is set unconditionally, so leaving it unset
        // overwrites the layout's text with whatever getStringArg returns.
        tvSure.setText(getStringArg(KEY_POSITIVE_BUTTON_TEXT));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit; deleting one character from "3/6" gives "2/6".
                tvCount.setText(s.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void setTitle(String title) {
        putStringArg(KEY_TITLE, title);
    }

    public void setInputContentText(String content) {
        putStringArg(KEY_INPUT_CONTENT_TEXT, content);
    }

    public void setInputContentHint(String inputContentHint) {
        putStringArg(KEY_INPUT_CONTENT_HINT, inputContentHint);
    }

    public void setInputContentMaxLength(int inputContentMaxLength){
        putIntArg(KEY_INPUT_CONTENT_MAX_LENGTH, inputContentMaxLength);
    }

    public void setNegativeButtonText(String text) {
        putStringArg(KEY_NEGATIVE_BUTTON_TEXT, text);
    }

    public void setPositiveButtonText(String text) {
        putStringArg(KEY_POSITIVE_BUTTON_TEXT, text);
    }

    private OnInputListener listener;

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // Without a listener, confirm leaves the dialog open.
        if (listener == null) return;
        // Surrounding whitespace is trimmed, so "  tag " arrives as "tag" and blank input arrives
        // as an empty string; a true return closes the dialog.
        if (listener.onClick(etContent.getText().toString().trim())) {
            dismissAllowingStateLoss();
        }
    }

    public interface OnInputListener {
        boolean onClick(String input);
    }
}
