/*
 * Shows today's cycling progress as a circular bar, a distance, calories, pace and the day's
 * target, with a done label once the target is met. Each time the fragment becomes visible it
 * first redraws from the cached fields without animation, then fetches today's history from
 * StepApi. The success callback overwrites targetCount, count, pace and calories and redraws with
 * animation. Distances are kept as integers in thousandths of the server's value, so the progress
 * bar works in those units and formatDistance divides back. Event 14 resets the fields to defaults
 * before refetching, while events 89 and 90 refetch without a reset.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.step.TodayStepHistory;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.ui.activity.step.StepLookActivity;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.text.DecimalFormat;
import java.util.List;

public class SportRidingFragment extends ArgumentFragment {
    /**
     * Fallback target in the same thousandth units as count: 4000 is displayed as a target of 4
     * km.
     */
    private static final int DEFAULT_TARGET = 4000;
    private Typeface typeface;
    @BindView(R.id.progressBar)
    CircularProgressBar2 progressBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_expend_count)
    TextView tvExpendCount;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_done)
    TextView tvDone;

    /**
     * Progress bar maximum, and the threshold compared against count to choose between the done
     * label and the target text.
     */
    private int targetCount = DEFAULT_TARGET;
    /**
     * Today's cycling distance times 1000, truncated: 2.3456 from the server becomes 2345.
     */
    private int count = 0;
    /**
     * Cycling time divided by distance, which formatPace treats as seconds.
     */
    private int pace;
    private int calories;

    private DecimalFormat format;

    private StepApi stepService;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sport_riding;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle saved) {
        // The '#' digits drop trailing zeros and keep at most two decimals, so 1.50 prints as 1.5
        // and 4.00 as 4.
        format = new DecimalFormat("#.##");
        stepService = ApiClient.create(StepApi.class);
        typeface = Typeface.createFromAsset(context.getAssets(), "dinpro_medium.OTF");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Fills the screen from the values held since the last load before the network answers;
        // this pass has no animation.
        updateView(false);
        loadHistory();
    }

    private void updateView(boolean hasAnimation) {
        // The bar runs from 0 to targetCount in the same thousandth units as count.
        progressBar.setMax(targetCount);
        progressBar.setProgressAnimated(count,hasAnimation);

        tvCount.setTypeface(typeface, Typeface.NORMAL);
        tvCount.setText(formatDistance(count));

        tvExpendCount.setText("消耗 " + calories + " 千卡");
        tvSpeed.setText("配速 " + formatPace(pace));
        tvTotalCount.setText("今日目标 " + formatDistance(targetCount) + " 公里");
        // The done label and the target text are exclusive: a count of 4200 against 4000 shows
        // only the done label.
        if (count >= targetCount) {
            tvDone.setVisibility(View.VISIBLE);
            tvTotalCount.setVisibility(View.GONE);
        } else {
            tvDone.setVisibility(View.GONE);
            tvTotalCount.setVisibility(View.VISIBLE);
        }
    }

    private void loadHistory() {
        // Only onSuccess is overridden here, so a failed request leaves this fragment's fields and
        // screen as they were.
        stepService.getTodayStepHistory().compose(bindToLifecycle())
                .compose(ResponseHandler.<TodayStepHistory>responseTransformer())
                .subscribe(new CallbackObserver<TodayStepHistory>() {
                    @Override
                    public void onSuccess(@Nullable TodayStepHistory history) {
                        // A null body changes nothing and skips the redraw.
                        if (history == null) {
                            return;
                        }
                        List<TodayStepHistory.TargetBeansBean> targetBeans = history.getTargetBeans();
                        if (targetBeans != null && !targetBeans.isEmpty()) {
                            for (TodayStepHistory.TargetBeansBean bean : targetBeans) {
                                // Type 3 entries set the cycling target, and the last one wins if
                                // several come back. A target of 2.5 gives 2500, and zero or a
                                // negative value falls back to DEFAULT_TARGET. With no type 3
                                // entry, targetCount keeps its previous value.
                                if(bean.getType()==3){
                                    double target = bean.getTarget();
                                    targetCount = target > 0 ? (int) (target * 1000) : DEFAULT_TARGET;
                                }
                            }
                        }

                        TodayStepHistory.DayBeanBean dayBean = history.getDayBean();
                        if (dayBean != null) {
                            count = (int) (dayBean.getCycling() * 1000);
                            // Pace is recomputed only for a positive distance: a time of 1650 over
                            // 5.0 gives 330, shown as 5'30". With zero distance, pace keeps its
                            // prior value.
                            if(dayBean.getCycling()>0){
                                pace = (int) ((dayBean.getCyclingTime() / dayBean.getCycling()));
                            }
                            calories = (int) dayBean.getCyclingCalorie();
                        } else {
                            count = 0;
                            pace = 0;
                            calories = 0;
                        }

                        updateView(true);
                    }
                });
    }

    /**
     * Splits a second count into minutes and seconds without zero padding: 330 gives 5'30" and 305
     * gives 5'5".
     */
    private String formatPace(int pace) {
        int minute = pace / 60;
        int second = pace % 60;
        return minute + "'" + second + "\"";
    }

    /**
     * Converts thousandth units back for display: 1500 becomes 1.5.
     */
    private String formatDistance(int count) {
        return format.format(count / 1000.0);
    }

    @OnClick(R.id.fl_container)
    void onRootClick() {
        // This page passes extra_type 2 to StepLookActivity.
        openActivity(StepLookActivity.class, "extra_type", 2);
    }

    @Override
    protected void onEventReceived(int eventType, Object data) {
        switch (eventType) {
            // Resetting first means old values do not survive a reload that returns no target
            // entry or no day record.
            case 14:
                count = 0;
                targetCount = DEFAULT_TARGET;
                calories = 0;
                pace = 0;
                loadHistory();
                break;
            // These events reload without a reset, so the current values stay on screen until the
            // response arrives.
            case 89:
                loadHistory();
            case 90:
                loadHistory();
                break;
        }
    }
}
