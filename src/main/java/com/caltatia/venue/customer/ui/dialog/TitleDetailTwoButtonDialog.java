/*
 * Shows a dialog with a title, a detail line and two buttons. Each setter stores its string as a
 * fragment argument under a fixed key, and initView copies the stored values into the bound views,
 * so call the setters before the dialog is shown. Each button checks its own listener to decide
 * whether the dialog closes.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

public class TitleDetailTwoButtonDialog extends BaseDialogFragment {

    /**
     * These keys are written by the setters and read by initView, so both sides must use the same
     * key.
     */
    private static final String TITLE_KEY = "title";
    private static final String DETAIL_KEY = "detail";
    private static final String LEFT_TEXT_KEY = "leftButtonText";
    private static final String RIGHT_TEXT_KEY = "rightButtonText";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Plain fields rather than arguments, so a recreated fragment loses both listeners until they
     * are set again.
     */
    private OnRightClickListener rightListener;
    private OnLeftClickListener leftListener;



    public void setTitle(String title) {
        putStringArg(TITLE_KEY, title);
    }

    public void setDetail(String detail) {
        putStringArg(DETAIL_KEY, detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_detail_two_button;
    }

    public void setLeftButtonText(String text) {
        putStringArg(LEFT_TEXT_KEY, text);
    }

    public void setRightButtonText(String text) {
        putStringArg(RIGHT_TEXT_KEY, text);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Title and detail are set even when nothing was stored; a missing value leaves that view
        // blank, since TextView shows null as empty text.
        tvTitle.setText(getStringArg(TITLE_KEY));
        tvDetail.setText(getStringArg(DETAIL_KEY));
        String leftText = getStringArg(LEFT_TEXT_KEY);
        String rightText = getStringArg(RIGHT_TEXT_KEY);
        // Button labels change only when a value was given; otherwise the layout's text stays.
        if (!StringUtils2.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
        if (!StringUtils2.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightListener = listener;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.leftListener = listener;
    }

    /**
     * Each button closes the dialog unless its listener returns false. With no listener set, the
     * tap just closes it.
     */
    @OnClick(R.id.tv_left)
    void onLeftClick() {
        if (leftListener == null || leftListener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // Follows the same rule as the left button with its own listener. For example, a right
        // listener that returns false after a failed check leaves the dialog open for another try.
        if (rightListener == null || rightListener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Return true to close the dialog after the tap, or false to keep it open.
     */
    public interface OnRightClickListener {
        boolean onClick();
    }

    public interface OnLeftClickListener {
        boolean onClick();
    }

}
