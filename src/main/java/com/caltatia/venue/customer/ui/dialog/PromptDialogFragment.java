/*
 * Shows a confirm prompt with a title and two buttons whose labels can be overridden. The setters
 * store their strings as fragment arguments under fixed keys, and initView reads them back into
 * the bound views, so call the setters before the dialog is shown. Cancel always closes the
 * dialog, while the confirm button asks the listener whether to close.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

public final class PromptDialogFragment extends BaseDialogFragment {

    /**
     * These keys are shared by the setters and initView; changing a key on only one side loses
     * that value.
     */
    private static final String TITLE_KEY = "title";
    private static final String NEGATIVE_TEXT_KEY = "negativeButtonText";
    private static final String POSITIVE_TEXT_KEY = "positiveButtonText";

    private OnPromptConfirmListener listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    public void setTitle(String title) {
        putStringArg(TITLE_KEY, title);
    }

    public void setNegativeButtonText(String text) {
        putStringArg(NEGATIVE_TEXT_KEY, text);
    }

    public void setPositiveButtonText(String text) {
        putStringArg(POSITIVE_TEXT_KEY, text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set even when no title was stored; TextView shows null as empty text.
        tvTitle.setText(getStringArg(TITLE_KEY));
        String negativeText = getStringArg(NEGATIVE_TEXT_KEY);
        String positiveText = getStringArg(POSITIVE_TEXT_KEY);
        // When no label is given, the button keeps the text from the layout.
        if (!StringUtils2.isEmpty(negativeText)) {
            tvCancel.setText(negativeText);
        }
        if (!StringUtils2.isEmpty(positiveText)) {
            tvSure.setText(positiveText);
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        // Cancel calls no listener; it only closes the dialog.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // A listener that returns false keeps the dialog open. With no listener, the tap closes it.
        if (listener == null || listener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    /**
     * Kept in a plain field rather than the arguments, so a recreated fragment has no listener
     * until it is set again.
     */
    public void setOnSureListener(OnPromptConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnPromptConfirmListener {
        boolean onClick();
    }

}
