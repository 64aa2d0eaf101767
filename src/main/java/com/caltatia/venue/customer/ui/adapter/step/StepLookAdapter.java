/*
 * Builds the pages of a step statistics pager, one StepLookBean per page. Each page has a bar grid
 * of StepProgressAdapter cells, the period totals and a detail line for the selected entry.
 * periodType picks a daily layout (0) or a monthly one, and dataType picks the step, run or
 * cycling fields. Selection is shared across pages: a tapped bar clears the old selection on every
 * page, points every page's selectResponse at the tapped entry and rebinds all pages. Each page
 * must already have selectResponse set when bound, since the detail line dereferences it directly.
 */
package com.caltatia.venue.customer.ui.adapter.step;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.bean.step.StepLookBean;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.StepUtil;
import com.alnovex.app.library.util.DateUtil;

import java.util.List;
import java.util.Locale;

public class StepLookAdapter extends BaseQuickAdapter<StepLookBean, BaseViewHolder> {
    /**
     * 0 gives per-day labels and seven columns; any other value gives per-month labels, twelve
     * columns and averages over 30 days.
     */
    private int periodType;
    /**
     * 0 uses step counts, 1 the run field and 2 the cycling field. Totals for 1 and 2 are built
     * the same way.
     */
    private int dataType;
    public StepLookAdapter(int periodType,int dataType) {
        super(R.layout.layout_step_progress_pager);
        this.periodType = periodType;
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StepLookBean lookBean) {
        bindLookPage(viewHolder, lookBean);
    }

    protected void bindLookPage(BaseViewHolder viewHolder, StepLookBean lookBean) {
        RecyclerView progressRecycler = viewHolder.getView(R.id.recycler_progress);
        // A new inner adapter is created on every bind, so its items and listener always come from
        // the current lookBean.
        StepProgressAdapter progressAdapter = new StepProgressAdapter(periodType,dataType);
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes lookBean.data directly, which lines up with the inner adapter's
                // positions because the same list is passed to setNewData.
                StepHistoryResponse selectData = lookBean.data.get(position);
                if (!selectData.isSelect){
                    List<StepLookBean> lookBeans = getData();
                    for (StepLookBean bean : lookBeans) {
                        // Every page's selectResponse is repointed, not just this page's, so all
                        // pages show the same entry after the rebind.
                        bean.selectResponse = selectData;
                        // Only the first selected entry on each page is cleared, which relies on
                        // each page having at most one selected entry.
                        for (StepHistoryResponse history : bean.data) {
                            if (history.isSelect){
                                history.isSelect = false;
                                break;
                            }
                        }
                    }
                    selectData.isSelect = true;
                    // Rebinds every page of this outer adapter, which recreates each grid from the
                    // updated flags.
                    notifyDataSetChanged();
                }
            }
        });
        // Reverse layout fills the vertical grid starting from the bottom.
        progressRecycler.setLayoutManager(new GridLayoutManager(mContext, spanCount(),GridLayoutManager.VERTICAL,true));
        progressRecycler.setAdapter(progressAdapter);

        // A null or empty list leaves the inner adapter without items instead of handing it null.
        if (lookBean.data != null && !lookBean.data.isEmpty()){
            progressAdapter.setNewData(lookBean.data);
        }

        bindTotals(lookBean,viewHolder);
        bindAverage(lookBean.selectResponse,viewHolder);
    }

    private void bindTotals(StepLookBean lookBean, BaseViewHolder viewHolder) {
        if (dataType == 1){
            // totalTime is scaled by 1000 before formatDuration, while calculatePace below gets
            // the unscaled value.
            String totalStep = mContext.getString(R.string.step_total_time, StepUtil.formatDuration(lookBean.totalTime * 1000L));
            // The start offsets skip a fixed-length prefix of each resource string (3, 7 or 4
            // characters) and highlight the rest. Changing a prefix in those strings means
            // changing these numbers.
            viewHolder.setText(R.id.tv_total_step,highlightText(totalStep, 3, totalStep.length()));

            String totalHot = mContext.getString(R.string.step_total_hot, String.valueOf(lookBean.totalCalorie));
            viewHolder.setText(R.id.tv_total_hot,highlightText(totalHot, 7, totalHot.length()));

            double totalKm = lookBean.totalKm;
            String pace = StepUtil.calculatePace(lookBean.totalTime,totalKm);
            String totalDistance = mContext.getString(R.string.step_total_average_speed, pace);
            viewHolder.setText(R.id.tv_total_distance,highlightText(totalDistance, 4, totalDistance.length()));
        }else if (dataType == 2){
            String totalStep = mContext.getString(R.string.step_total_time, StepUtil.formatDuration(lookBean.totalTime * 1000L));
            viewHolder.setText(R.id.tv_total_step,highlightText(totalStep, 3, totalStep.length()));

            String totalHot = mContext.getString(R.string.step_total_hot, String.valueOf(lookBean.totalCalorie));
            viewHolder.setText(R.id.tv_total_hot,highlightText(totalHot, 7, totalHot.length()));

            double totalKm = lookBean.totalKm;
            String pace = StepUtil.calculatePace(lookBean.totalTime,totalKm);
            String totalDistance = mContext.getString(R.string.step_total_average_speed, pace);
            viewHolder.setText(R.id.tv_total_distance,highlightText(totalDistance, 4, totalDistance.length()));
        }else{
            String totalStep = mContext.getString(R.string.step_total_step, CommonUtils.formatThousands(lookBean.totalStep));
            viewHolder.setText(R.id.tv_total_step,highlightText(totalStep, 3, totalStep.length()));

            // In step mode, calories and distance are computed from totalStep instead of being
            // read from stored totals.
            String totalHot = mContext.getString(R.string.step_total_hot, String.valueOf(StepUtil.calculateCalories(lookBean.totalStep)));
            viewHolder.setText(R.id.tv_total_hot,highlightText(totalHot, 7, totalHot.length()));

            String totalDistance = mContext.getString(R.string.step_total_km, StepUtil.formatDistance(lookBean.totalStep));
            viewHolder.setText(R.id.tv_total_distance,highlightText(totalDistance, 7, totalDistance.length()));
        }
    }

    private void bindAverage(StepHistoryResponse selected, BaseViewHolder viewHolder) {
        if(periodType == 0){
            if (dataType == 0){
                viewHolder.setText(R.id.tv_date, DateUtil.format(selected.dataTime,"M月d日"));
                // The daily detail styles everything except the last two characters.
                String averageStep = mContext.getString(R.string.step_step_count, CommonUtils.formatThousands(selected.step));
                viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,0,averageStep.length()-2));
            }else{
                viewHolder.setText(R.id.tv_date, DateUtil.format(selected.dataTime,"M月d日"));
                if (dataType == 1){
                    // Run and cycling values show two decimals; Locale.CHINA keeps a dot as the
                    // decimal separator whatever the device locale.
                    String averageStep = mContext.getString(R.string.step_metre,String.format(Locale.CHINA,"%.2f",selected.run));
                    viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,0,averageStep.length()-2));
                }else{
                    String averageStep = mContext.getString(R.string.step_metre,String.format(Locale.CHINA,"%.2f",selected.cycling));
                    viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,0,averageStep.length()-2));
                }
            }
        }else{
            viewHolder.setText(R.id.tv_date,selected.year+"年"+selected.month+"月");
            if (dataType == 0){
                // Monthly averages always divide by 30 whatever the month's length, e.g. 93,000
                // steps gives 3,100. Long division drops any remainder.
                Long average = selected.step / 30;
                String averageStep = mContext.getString(R.string.step_step_average_count, CommonUtils.formatThousands(average));
                // Here the highlight also skips a two-character prefix as well as the last two
                // characters.
                viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,2,averageStep.length()-2));
            }else if (dataType == 1){
                Double average = Double.valueOf(selected.run) / 30;
                String averageStep = mContext.getString(R.string.step_step_average_km,String.format(Locale.CHINA,"%.2f",average));
                viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,2,averageStep.length()-2));
            }else{
                Double average = selected.cycling / 30;
                String averageStep = mContext.getString(R.string.step_step_average_km,String.format(Locale.CHINA,"%.2f",average));
                viewHolder.setText(R.id.tv_average_count,highlightText(averageStep,2,averageStep.length()-2));
            }
        }
    }

    // 7 columns for the daily view, 12 for the monthly view
    protected int spanCount(){
        return periodType == 0?7:12;
    }

    private SpannableStringBuilder highlightText(String text, int start, int end){
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(text);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }
}
