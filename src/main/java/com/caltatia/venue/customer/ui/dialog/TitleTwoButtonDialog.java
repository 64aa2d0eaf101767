/*
 * Dialog fragment with a title and left and right buttons, built on BaseDialogFragment. The
 * setters store texts in the fragment arguments, and initView reads them back, so they must be set
 * before the view is created and they survive recreation. The button listeners are plain fields,
 * not arguments, so after recreation they are null and a click simply dismisses.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

/**
 * @discription :带标题的双按钮对话框
 */
public class TitleTwoButtonDialog extends BaseDialogFragment {
    /**
     * Argument keys shared by the setters and initView.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_LEFT_BUTTON_TEXT = "leftButtonText";
    private static final String KEY_RIGHT_BUTTON_TEXT = "rightButtonText";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private TitleDetailTwoButtonDialog.OnRightClickListener rightListener;
    private TitleDetailTwoButtonDialog.OnLeftClickListener leftListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_two_button;
    }

    @Override
    public int getTheme() {
        // Supplies the theme the DialogFragment uses for its dialog window.
        return R.style.custom_input_dialog;
    }

    public void setTitle(String title) {
        putStringArg(KEY_TITLE, title);
    }

    public void setLeftButtonText(String text) {
        putStringArg(KEY_LEFT_BUTTON_TEXT, text);
    }

    public void setRightButtonText(String text) {
        putStringArg(KEY_RIGHT_BUTTON_TEXT, text);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing title sets null, which leaves the title blank. Empty or missing button texts
        // keep the texts the layout defines.
        tvTitle.setText(getStringArg(KEY_TITLE));
        String left_text = getStringArg(KEY_LEFT_BUTTON_TEXT);
        String right_text = getStringArg(KEY_RIGHT_BUTTON_TEXT);
        if (!StringUtils2.isEmpty(left_text)) {
            tvLeft.setText(left_text);
        }
        if (!StringUtils2.isEmpty(right_text)) {
            tvRight.setText(right_text);
        }
    }

    public void setRightListener(TitleDetailTwoButtonDialog.OnRightClickListener listener) {
        this.rightListener = listener;
    }

    public void setLeftListener(TitleDetailTwoButtonDialog.OnLeftClickListener listener) {
        this.leftListener = listener;
    }

    @OnClick(R.id.tv_left)
    void onLeftClick() {
        // A listener that returns false keeps the dialog open; with no listener, a click closes it.
        if (leftListener == null || leftListener.onClick()) {
            // dismissAllowingStateLoss lets a click close the dialog even after the host has saved
            // its state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        if (rightListener == null || rightListener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    public interface LeftClickListener {

        boolean shouldDismiss();
    }


    public interface RightClickListener {

        boolean shouldDismiss();
    }
}
