/*
 * Shows today's step count from the on-device pedometer against the user's step target, and lets
 * the user donate steps not yet donated today. initView reads the local count, then asks the
 * server for today's history (target and user id) and for the donation status. When history
 * arrives, the target is set, the view is redrawn, and a Handler loop starts that re-reads the
 * local count every 800 ms until it is removed or the fragment is detached. If the server returns
 * no targets, one is created. Donating runs three steps: fetch the amount already donated, confirm
 * the difference in a dialog, then post it and show the donation dialog.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.sport.DonateStepBody;
import com.caltatia.venue.customer.bean.response.sport.DonateResponse;
import com.caltatia.venue.customer.bean.response.sport.DonateStepResponse;
import com.caltatia.venue.customer.bean.step.TodayStepHistory;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.ui.activity.step.StepLookActivity;
import com.caltatia.venue.customer.ui.dialog.sport.ConfirmDonateStepDialog;
import com.caltatia.venue.customer.ui.dialog.sport.DonateStepDialog;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.IntParser;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 计步Fragment
 */
public final class SportWalkingFragment extends ArgumentFragment {
    @BindView(R.id.progressBar)
    CircularProgressBar2 progressBar;
    private Typeface typeface;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_expend_count)
    TextView tvExpendCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.iv_juan)
    ImageView ivDonateStep;

    /**
     * A plain step count; the server target is truncated to int without scaling.
     */
    private int targetCount = DEFAULT_TARGET;
    /**
     * Latest local pedometer total for today, refreshed by the polling loop and after each history
     * load.
     */
    private int stepCount = 0;
    /**
     * Recomputed on every updateView; it is true once stepCount reaches targetCount.
     */
    private boolean reached;

    private StepApi stepService;
    /**
     * Set from the day record, or to an empty string when the record or its id is missing; it
     * stays null until the first history load succeeds.
     */
    private String userId;

    private DonateStepDialog donateDialog;
    /**
     * Set by a status of 1 or by a successful donation, and cleared by any other non-null status.
     */
    private boolean donated;
    /**
     * Poll period in milliseconds for re-reading the pedometer.
     */
    private static final long STEP_REFRESH_INTERVAL = 800;
    private static final int DEFAULT_TARGET = 2000;
    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment, and
     * stepRunnable updates views, so that thread must be the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Preference key written as true once the server reports a donation or one succeeds; it is
     * never set back to false here.
     */
    private static final String DONATE_FLAG_KEY = "isFirstDonateStep";

    /**
     * One link in a self-repeating chain: each run reads the count, redraws without animation and
     * posts itself again 800 ms later. The chain ends when isDetached() is true or when
     * stopPolling removes the pending post.
     */
    private Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDetached()) {
                stepCount = (int) StepRepositoryImpl.getInstance().getTodayStepCount();
                Logger.d("currentWalkingStepCount = " + stepCount);
                updateView(false);
                handler.postDelayed(stepRunnable, STEP_REFRESH_INTERVAL);
            }

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sport_walking;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle saved) {
        // Read before any network call, so stepCount is usable even before history arrives, for
        // example by the donate click.
        stepCount = (int) StepRepositoryImpl.getInstance().getTodayStepCount();
        stepService = ApiClient.create(StepApi.class);
        typeface = Typeface.createFromAsset(context.getAssets(), "dinpro_medium.OTF");
        // Neither request depends on the other's result.
        loadHistory();
        loadDonateFlag();
        enableAutoStart();
    }

    /**
     * Empty override: nothing happens when the fragment is hidden, and polling keeps running until
     * stopPolling is called from startPolling or onDetach.
     */
    @Override
    protected void onInvisible() {
    }

    private void enableAutoStart() {
        PedometerUtils.enableAutoStart(context);
    }

    private void placeholder() { }

    private void loadHistory() {
        stepService.getTodayStepHistory().compose(bindToLifecycle())
                .compose(ResponseHandler.<TodayStepHistory>responseTransformer())
                .subscribe(new CallbackObserver<TodayStepHistory>() {
                    @Override
                    public void onSuccess(@Nullable TodayStepHistory history) {
                        // A null body leaves everything unchanged and does not start polling.
                        if (history != null) {
                            TodayStepHistory.DayBeanBean dayBean = history.getDayBean();
                            if (dayBean != null) {
                                // Normalized to non-null here; showDonateDialog also guards
                                // against null for the case where history never loaded.
                                userId = dayBean.getUserId();
                                if (userId == null) {
                                    userId = "";
                                }
                            }
                            else {
                                userId = "";
                            }

                            List<TodayStepHistory.TargetBeansBean> targetBeans = history.getTargetBeans();
                            // An empty or missing list triggers createTarget, and targetCount then
                            // stays at its current value for this pass.
                            if (targetBeans != null && !targetBeans.isEmpty()) {
                                for (TodayStepHistory.TargetBeansBean bean : targetBeans) {
                                    // Type 1 is the step target: 8000 gives 8000 directly, a
                                    // non-positive value falls back to DEFAULT_TARGET, and the
                                    // last type 1 entry wins.
                                    if(bean.getType()==1){
                                        double target = bean.getTarget();
                                        targetCount = target > 0 ? (int) target : DEFAULT_TARGET;
                                    }

                                }
                            }else {
                                //没有目标就去添加目标
                                createTarget();
                            }
                            // Read again because the local total may have grown while the request
                            // was in flight.
                            stepCount = (int) StepRepositoryImpl.getInstance().getTodayStepCount();
                            updateView(true);
                            // Polling starts only after a successful, non-null history load, and
                            // repeated loads still leave a single loop because startPolling clears
                            // any pending run first.
                            startPolling();
                        }
                    }
                });
    }

    private void createTarget() {
        // The returned string is ignored on success; on failure, the server message is shown as a
        // short toast after the default handling.
        stepService.insertStepTarget()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        showShortToast(msg);
                    }
                });
    }


    private void loadDonateFlag() {
        stepService.getDonateStatus().compose(bindToLifecycle())
                .compose(ResponseHandler.<Integer>responseTransformer())
                .subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer status) {
                        if (status != null) {
                            // Only status 1 counts as donated. Any other non-null value clears the
                            // flag, and a null status changes nothing. The preference is written
                            // only when it is not already true.
                            if (status == 1) {
                                donated = true;
                                if (!PreferenceHelper.getBoolean(context, DONATE_FLAG_KEY)) {
                                    PreferenceHelper.putBoolean(context, DONATE_FLAG_KEY, true);
                                }
                            } else {
                                donated = false;
                            }
                        }
                    }
                });
    }

    /**
     * Called without animation from each poll, and with animation after loads and target events.
     */
    private void updateView(boolean hasAnimation) {
        progressBar.setMax(targetCount);
        progressBar.setProgressAnimated(stepCount, hasAnimation);

        tvCount.setTypeface(typeface, Typeface.NORMAL);
        tvCount.setText(formatSteps(stepCount));

        // About 0.029 kcal per step, truncated: 10000 steps give 290.
        int calorie = (int) (stepCount * 0.029);
        tvExpendCount.setText("消耗 " + calorie + " 千卡");
        // The step target is shown as a raw integer without grouping.
        tvTotalCount.setText("今日目标 " + targetCount + " 步");

        reached = stepCount >= targetCount;
        if (reached) {
            tvDone.setVisibility(View.VISIBLE);
            tvTotalCount.setVisibility(View.GONE);
        } else {
            tvDone.setVisibility(View.GONE);
            tvTotalCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts under 1000 skip DecimalFormat; larger ones get grouping, so 12345 becomes 12,345 with
     * the locale's separator.
     */
    private String formatSteps(long count) {
        if (count < 1000) {
            return StringUtils2.valueOf(count);
        }
        return new DecimalFormat("#,###").format(count);
    }

    private void startPolling() {
        // Removing any pending post first keeps at most one polling chain alive.
        stopPolling();
        handler.post(stepRunnable);
    }

    @Override
    protected void onEventReceived(int eventType, Object data) {
        switch (eventType) {
            // Reloads history and donation status; polling restarts once history arrives.
            case 14:
                loadHistory();
                loadDonateFlag();
                break;
            // data must be non-null because toString is called on it. Its text is parsed as the
            // new target, and the redraw animates to it.
            case 1020:
            case 1021:
                //事件数据为新的目标步数
                targetCount = IntParser.parse(data.toString());
                reached = stepCount >= targetCount;
                updateView(true);
                break;
        }
    }

    private void stopPolling() {
        // Removes only pending posts of stepRunnable.
        handler.removeCallbacks(stepRunnable);
    }

    @Override
    public void onDetach() {
        // Ends the loop; a run already executing still checks isDetached before posting again.
        super.onDetach();
        stopPolling();
    }

    @OnClick(R.id.progressBar)
    void onProgressBarClick() {
        // The step page passes extra_type 0.
        openActivity(StepLookActivity.class, "extra_type", 0);
    }

    /**
     * 捐步：取今天的公益项目，今天还没捐出的步数经确认后捐出；没有可捐的步数时只弹出捐步说明。
     */
    @OnClick(R.id.iv_juan)
    void onDonateClick() {
        // The donatable amount uses the local stepCount at the moment the response arrives: 8000
        // steps with 5000 already given offers 3000.
        stepService.getDonateBasic().compose(bindToLifecycle())
                .compose(ResponseHandler.<DonateStepResponse>responseTransformer())
                .subscribe(new CallbackObserver<DonateStepResponse>() {
                    @Override
                    public void onSuccess(@Nullable DonateStepResponse basic) {
                        if (basic == null) {
                            return;
                        }
                        // totalDonationStep is what was already given today.
                        int donatable = stepCount - basic.getTotalDonationStep();
                        if (donatable > 0) {
                            confirmDonate(donatable, basic.getCoverProjectName());
                        } else {
                            showDonateDialog();
                        }
                    }
                });
    }

    /**
     * The dialog receives the donatable steps, the current target and the project name. Only its
     * confirm click sends the donation, with the amount fixed when the dialog opened.
     */
    private void confirmDonate(final int donatable, String projectName) {
        ConfirmDonateStepDialog dialog = new ConfirmDonateStepDialog();
        dialog.putIntArg(ConfirmDonateStepDialog.KEY_STEP_COUNT, donatable);
        dialog.putIntArg(ConfirmDonateStepDialog.KEY_STEP_TOTAL, targetCount);
        dialog.putStringArg(ConfirmDonateStepDialog.KEY_ORG_NAME, projectName);
        dialog.setListener(new ConfirmDonateStepDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                donate(donatable);
            }
        });
        dialog.show(getChildFragmentManager(), "confirm_donate_dialog");
    }

    private void donate(int donatable) {
        DonateStepBody body = new DonateStepBody();
        body.stepNum = donatable;
        stepService.updateDonateStep(body).compose(bindToLifecycle())
                .compose(ResponseHandler.<DonateResponse>responseTransformer())
                .subscribe(new CallbackObserver<DonateResponse>() {
                    @Override
                    public void onSuccess(@Nullable DonateResponse response) {
                        // The local and stored flags are marked before the follow-up dialog is
                        // shown; the response body itself is not read.
                        donated = true;
                        PreferenceHelper.putBoolean(context, DONATE_FLAG_KEY, true);
                        showDonateDialog();
                    }
                });
    }

    private void showDonateDialog() {
        // A new dialog is created each time and the field keeps the latest one. The max step count
        // passed is the full stepCount, not the donatable difference.
        donateDialog = new DonateStepDialog();
        donateDialog.putStringArg(DonateStepDialog.KEY_USER_ID, userId == null ? "" : userId);
        donateDialog.putIntArg(DonateStepDialog.KEY_MAX_STEP_COUNT, stepCount);
        donateDialog.show(getChildFragmentManager(), "donate_dialog");
    }
}
