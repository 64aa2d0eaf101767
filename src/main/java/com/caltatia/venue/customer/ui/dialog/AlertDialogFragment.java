/*
 * Shows a confirmation dialog. The setters store the title, message and two button labels as
 * string arguments, and initView copies them into the views. The cancel button only dismisses. The
 * confirm button asks an optional OnConfirmListener first, so a listener that returns false keeps
 * the dialog open, for example to show an error.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

public final class AlertDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Argument keys shared by the setters and initView; each setter and its matching read must use
     * the same key.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    private static final String KEY_POSITIVE_BUTTON_TEXT = "positiveButtonText";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getStringArg(KEY_TITLE));
        tvTip.setText(getStringArg(KEY_MESSAGE));
        String negativeText = getStringArg(KEY_NEGATIVE_BUTTON_TEXT);
        String positiveText = getStringArg(KEY_POSITIVE_BUTTON_TEXT);
        // An empty or missing button text leaves the layout's default label in place.
        if (!StringUtils2.isEmpty(negativeText)) {
            tvCancel.setText(negativeText);
        }
        if (!StringUtils2.isEmpty(positiveText)) {
            tvSure.setText(positiveText);
        }
    }

    /**
     * Setters only store arguments; the views pick them up in initView, so text set after the
     * views are built is not shown unless initView runs again.
     */
    public void setTitle(String title) {
        putStringArg(KEY_TITLE, title);
    }

    public void setMessage(String message) {
        putStringArg(KEY_MESSAGE, message);
    }

    public void setNegativeButtonText(String text) {
        putStringArg(KEY_NEGATIVE_BUTTON_TEXT, text);
    }

    public void setPositiveButtonText(String text) {
        putStringArg(KEY_POSITIVE_BUTTON_TEXT, text);
    }

    /**
     * Held as a plain field, not as an argument like the texts.
     */
    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // With no listener, confirm simply closes; otherwise the listener's return value decides
        // whether the dialog closes.
        if (listener == null || listener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    public interface OnConfirmListener {
        boolean onClick();
    }
}
