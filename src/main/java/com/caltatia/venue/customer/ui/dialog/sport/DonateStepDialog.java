/*
 * Shows a step-donation popup with the dialog_donate_step layout in the custom_input_dialog theme.
 * Its only wired action is the close icon, which dismisses the dialog even after state has been
 * saved.
 */
package com.caltatia.venue.customer.ui.dialog.sport;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

/**
 * 捐献步数弹窗
 */

public final class DonateStepDialog extends BaseDialogFragment {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_MAX_STEP_COUNT = "maxStepCount";

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_donate_step;
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismissAllowingStateLoss();
    }
}
