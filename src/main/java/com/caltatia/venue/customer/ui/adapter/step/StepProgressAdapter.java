/*
 * Binds one bar of a step chart: a vertical progress bar filled by the entry's value relative to
 * maxProgress, a date label, and a cursor plus selected state for the selected entry. dataType
 * chooses the step, run or cycling field, and periodType chooses a month/day label or a month
 * label. StepLookAdapter creates one instance per page and handles selection by flipping isSelect
 * and rebinding.
 */
package com.caltatia.venue.customer.ui.adapter.step;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.ui.views.VerticalProgressBar;
import com.alnovex.app.library.util.DateUtil;

public class StepProgressAdapter extends BaseQuickAdapter<StepHistoryResponse, BaseViewHolder> {
    private int periodType,dataType;
    public StepProgressAdapter(int periodType,int dataType) {
        super(R.layout.item_step_progress);
        this.periodType = periodType;
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StepHistoryResponse progress) {
        bindProgress(viewHolder,progress);
    }

    protected void bindProgress(BaseViewHolder viewHolder, StepHistoryResponse progress) {
        final VerticalProgressBar progressBar = viewHolder.getView(R.id.progress);
        int maxProgress = progress.maxProgress;
        int percent;
        // run and cycling are multiplied by 100 and truncated to long, so for these types
        // maxProgress is in hundredths. For example, run 2.5 with maxProgress 500 gives 250 * 100
        // / 500 = 50 percent.
        if (dataType == 1){
            percent = calcPercent((long) (progress.run * 100),maxProgress);
        }else if (dataType == 2){
            percent = calcPercent((long) (progress.cycling * 100),maxProgress);
        }else{
            percent = calcPercent(progress.step,maxProgress);
        }
        // A zero percent hides the bar but keeps its space, since INVISIBLE doesn't collapse the
        // view.
        if (percent > 0){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.INVISIBLE);
        }
        progressBar.setProgress(percent);
        if (periodType == 0){
            viewHolder.setText(R.id.tv_progress_date, DateUtil.format(progress.dataTime,"M/d"));
        }else{
            // The format pattern is built from the entry's month field instead of being a fixed
            // pattern.
            viewHolder.setText(R.id.tv_progress_date, DateUtil.format(progress.dataTime,progress.month+"月"));
        }
        View daView = viewHolder.getView(R.id.tv_progress_date);
        if(progress.isSelect){
            viewHolder.setVisible(R.id.iv_cursor,true);
            progressBar.setSelected(true);
            daView.setSelected(true);
        }else{
            viewHolder.setVisible(R.id.iv_cursor,false);
            progressBar.setSelected(false);
            daView.setSelected(false);
        }
    }

    /**
     * Returns an integer percent. A maxProgress of zero or below yields 0 instead of dividing by
     * zero.
     */
    private int calcPercent(long progress,long maxProgress){
        if (maxProgress > 0){
            return (int) (progress * 100 / maxProgress);
        }
        return 0;
    }
}
