/*
 * Shows a confirmation dialog for donating steps. initView reads the step count, the step total
 * and an organisation name from the arguments stored under the three KEY_ constants, so the caller
 * must supply them before the view is set up. It fills a circular progress bar and two labels from
 * those values. The confirm tap is handed to the listener set through setListener.
 */
package com.caltatia.venue.customer.ui.dialog.sport;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;
import com.alnovex.app.library.util.StringUtils2;

/**
 * 确定捐步对话框
 */

public final class ConfirmDonateStepDialog extends BaseDialogFragment {
    public static final String KEY_STEP_COUNT = "stepCount";
    public static final String KEY_STEP_TOTAL = "stepTotal";
    public static final String KEY_ORG_NAME = "orgName";
    @BindView(R.id.progressBar)
    CircularProgressBar2 progressBar;
    @BindView(R.id.tv_step_total)
    TextView tvStepTotal;
    @BindView(R.id.tv_name)
    TextView tvProjectName;
    private OnConfirmListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_donate_step;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int stepCount = getIntArg(KEY_STEP_COUNT);
        int stepTotal = getIntArg(KEY_STEP_TOTAL);
        String orgName = getStringArg(KEY_ORG_NAME);
        tvStepTotal.setText(StringUtils2.valueOf(stepCount));
        // The maximum is set before the progress so the animated value is measured against
        // stepTotal; for example, 3000 of a 10000 total fills three tenths of the circle.
        progressBar.setMax(stepTotal);
        progressBar.setProgressAnimated(stepCount, true);
        tvProjectName.setText("云帆体育将为您出资支持「" + orgName + "项目」");
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // The dialog closes on confirm only when a listener is set; with none, the tap does
        // nothing. The listener runs while the dialog is still shown.
        if (listener != null) {
            listener.onClick();
            onCancelClick();
        }
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
