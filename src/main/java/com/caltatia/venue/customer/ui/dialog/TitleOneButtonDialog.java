/*
 * Shows a single-button notice with a title and an optional button label. The setters store both
 * values as fragment arguments, and initView copies them into the views. A tap on the button asks
 * the listener whether the dialog should close.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.StringUtils2;

public class TitleOneButtonDialog extends BaseDialogFragment {

    /**
     * Keys shared by the setters and initView.
     */
    private static final String TITLE_KEY = "title";
    private static final String BUTTON_TEXT_KEY = "buttonText";

    private OnSureClickListener listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_button)
    TextView tvButton;

    public void setTitle(String title) {
        putStringArg(TITLE_KEY, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_one_button;
    }

    public void setButtonText(String text) {
        putStringArg(BUTTON_TEXT_KEY, text);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A title that was never set leaves the view blank, since TextView shows null as empty
        // text.
        tvTitle.setText(getStringArg(TITLE_KEY));
        String buttonText = getStringArg(BUTTON_TEXT_KEY);
        // Only a given label replaces the button text from the layout.
        if (!StringUtils2.isEmpty(buttonText)) {
            tvButton.setText(buttonText);
        }
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @OnClick(R.id.tv_button)
    void onSureClick() {
        // Dismisses unless the listener returns false. Without a listener the button just
        // dismisses.
        if (listener == null || listener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Kept in a field rather than the arguments, so a recreated dialog has no listener until it is
     * set again.
     */
    public void setOnSureListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnSureClickListener {
        boolean onClick();
    }

}
