/*
 * Drives a mixed list for a donation-step record screen with three row kinds, chosen by each
 * item's type field: a horizontally paged header, a title row and donation record rows. The header
 * hosts a nested DonationProgressAdapter, and each of its pages holds a seven-column grid of
 * DayProgressAdapter cells. Tapping a day cell marks it selected, copies that day's progress and
 * date into the page's response, and rebinds the page so its date and step headline follow the
 * selection. Record rows show the project cover, the record date, the donated steps and amount,
 * and the project name.
 */
package com.caltatia.venue.customer.ui.adapter.step;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.step.DonationStepRecordResponse;
import com.caltatia.venue.customer.bean.step.StepProgressBean;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;

import java.util.List;

public class DonationStepRecordAdapter extends BaseMultiItemQuickAdapter<DonationStepRecordResponse, BaseViewHolder> {
    /**
     * These values must match each item's type field; the constructor maps each one to its layout.
     */
    public static final int TYPE_PAGER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_RECORD = 2;

    @Override
    protected void convert(BaseViewHolder viewHolder, DonationStepRecordResponse recordResponse) {
        bindItem(viewHolder,recordResponse);
    }

    public DonationStepRecordAdapter(List<DonationStepRecordResponse> data) {
        super(data);
        addItemType(TYPE_PAGER, R.layout.item_step_donation_pager);
        addItemType(TYPE_TITLE, R.layout.item_donation_step_record_title);
        addItemType(TYPE_RECORD, R.layout.item_donation_step_record);
    }

    protected void bindItem(BaseViewHolder viewHolder, DonationStepRecordResponse recordResponse) {
        // The title row uses a fixed layout and needs no data, so it falls to the default branch.
        int type = recordResponse.type;
        switch (type){
            case TYPE_PAGER:
                bindPager(viewHolder,recordResponse);
                break;
            case TYPE_RECORD:
                bindRecord(viewHolder,recordResponse);
                break;
                default:
                    break;
        }
    }

    private void bindPager(BaseViewHolder viewHolder,DonationStepRecordResponse response){
        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_pager);
        // The nested list and its adapter are rebuilt on every bind, so the pages always come from
        // the current progressList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        DonationProgressAdapter progressAdapter = new DonationProgressAdapter();
        recyclerView.setAdapter(progressAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener, which a rebound holder keeps from its last bind.
        // Clearing it first lets the helper attach again.
        recyclerView.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        progressAdapter.setNewData(response.progressList);
    }

    /**
     * Each page is one DonationStepRecordResponse from the header item's progressList. The
     * day-cell click handler in bindProgressGrid writes the page's stepNum and dataTime.
     */
    private class DonationProgressAdapter extends BaseQuickAdapter<DonationStepRecordResponse,BaseViewHolder>{

        DonationProgressAdapter() {
            super(R.layout.item_step_donation_progress);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, DonationStepRecordResponse response) {
            bindProgressItem(viewHolder,response);
        }

        protected void bindProgressItem(BaseViewHolder viewHolder, DonationStepRecordResponse response) {
            bindProgressGrid(viewHolder,response);
            viewHolder.setText(R.id.tv_date, DateUtil.format(response.dataTime,"M月d日"));
            // stepNum is held as a string and parsed with Long.valueOf, which throws
            // NumberFormatException if it is not numeric.
            String stepStr = mContext.getString(R.string.step_step_count, CommonUtils.formatThousands(Long.valueOf(response.stepNum)));
            // Styles everything but the last two characters of the formatted string, which keep
            // the default look.
            viewHolder.setText(R.id.tv_step_count,highlightText(stepStr,0,stepStr.length()-2));
        }

        private void bindProgressGrid(BaseViewHolder viewHolder, DonationStepRecordResponse response){
            RecyclerView recyclerView = viewHolder.getView(R.id.recycler_progress);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,7);
            recyclerView.setLayoutManager(layoutManager);
            DayProgressAdapter dayProgressAdapter = new DayProgressAdapter();
            recyclerView.setAdapter(dayProgressAdapter);
            dayProgressAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StepProgressBean selectData = (StepProgressBean) adapter.getItem(position);
                    // Tapping the day that is already selected does nothing. Otherwise every cell
                    // is cleared first, so at most one day stays selected.
                    if (selectData != null && !selectData.isSelect){
                        List<StepProgressBean> data = adapter.getData();
                        for (StepProgressBean progressBean : data) {
                            progressBean.isSelect = false;
                        }
                        selectData.isSelect = true;
                        dayProgressAdapter.notifyDataSetChanged();

                        // The selected day's progress becomes the page's step count and its date
                        // becomes the page's date, e.g. a day with progress 8000 sets stepNum to
                        // "8000".
                        long shareStepCount = selectData.progress;
                        long dataTime = selectData.date;
                        response.stepNum = String.valueOf(shareStepCount);
                        response.dataTime = dataTime;

                        // This resolves to the enclosing DonationProgressAdapter, so the page is
                        // rebound. The date and step headline re-read the updated response, and
                        // the grid is rebuilt with a new DayProgressAdapter over the same beans,
                        // which keep their isSelect flags.
                        notifyDataSetChanged();
                    }
                }
            });
            dayProgressAdapter.setNewData(response.stepProgressBeans);
            dayProgressAdapter.notifyDataSetChanged();
        }

        private SpannableStringBuilder highlightText(String text, int start, int end){
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(text);
            spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStr;
        }
    }

    /**
     * Binds one grid cell per StepProgressBean: a bar filled by progress relative to maxProgress,
     * a month/day date, and a cursor plus selected state when isSelect is set.
     */
    private class DayProgressAdapter extends BaseQuickAdapter<StepProgressBean,BaseViewHolder>{
        DayProgressAdapter() {
            super(R.layout.item_step_progress);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, StepProgressBean progress) {
            bindDay(viewHolder,progress);
        }

        protected void bindDay(BaseViewHolder viewHolder, StepProgressBean progress) {
            final ProgressBar progressBar = viewHolder.getView(R.id.progress);
            int percent = calcPercent(progress.progress, progress.maxProgress);
            // A zero percent hides the bar with INVISIBLE rather than GONE, so the cell keeps the
            // bar's space in the layout.
            if (percent > 0){
                progressBar.setVisibility(View.VISIBLE);
            }else{
                progressBar.setVisibility(View.INVISIBLE);
            }
            progressBar.setProgress(percent);
            viewHolder.setText(R.id.tv_progress_date, DateUtil.format(progress.date,"M/d"));
            View daView = viewHolder.getView(R.id.tv_progress_date);
            // Both branches set the cursor, bar and date state, because a holder recycled from a
            // selected cell would otherwise keep its look.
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
         * Returns an integer percent of maxProgress, e.g. 4500 of 10000 gives 45. A maxProgress of
         * zero or below yields 0 instead of dividing by zero.
         */
        private int calcPercent(long progress,long maxProgress){
            if (maxProgress > 0){
                return (int) ((progress * 100 / maxProgress));
            }
            return 0;
        }
    }

    private void bindRecord(BaseViewHolder viewHolder,DonationStepRecordResponse response){
        ImageView imageView = viewHolder.getView(R.id.iv_record_img);
        DisplayOptions options = new DisplayOptions.Builder(imageView,response.coverProjectLogo).build();
        ImageLoader2.getInstance().displayImage(options);
        // A record from the current day reads as today; other days show month/day.
        viewHolder.setText(R.id.tv_record_time,DateUtil.isToday(response.dataTime)?"今日":DateUtil.format(response.dataTime,"M/d"));
        // money is divided by 100 before CommonUtils.formatPriceFull formats it, so a stored 250
        // is passed as 2.5.
        viewHolder.setText(R.id.tv_record_donation,mContext.getString(R.string.step_donation_step_count_money, response.stepNum, CommonUtils.formatPriceFull(response.money / 100d)));
        viewHolder.setText(R.id.tv_project_name,mContext.getString(R.string.step_donation_devote, response.coverProjectName));
    }

}
