/*
 * Binds step history rows in one of two modes, fixed when the adapter is built. With viewMode 0 a
 * row shows the day's step count, its day of month and calories computed from the steps, and
 * today's row takes its count live from the step repository. Any other mode shows the day from
 * createTime, a metre value and a stored calorie value. Both mode texts have their last two
 * characters shrunk.
 */
package com.caltatia.venue.customer.ui.adapter.step;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.StepUtil;
import com.alnovex.app.library.util.DateUtil;

public class StepHistoryAdapter extends BaseQuickAdapter<StepHistoryResponse, BaseViewHolder> {
    private int viewMode;
    public StepHistoryAdapter(int viewMode) {
        super(R.layout.item_step_history);
        this.viewMode = viewMode;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StepHistoryResponse historyResponse) {
        bindHistoryItem(viewHolder,historyResponse);
    }

    protected void bindHistoryItem(BaseViewHolder viewHolder, StepHistoryResponse historyResponse) {
        if(viewMode == 0){
            if (DateUtil.isToday(historyResponse.dataTime)){
                // Overwrites the item's stored step with the live pedometer count, so today's row
                // is current each time it is bound. The item keeps that value afterwards.
                historyResponse.step = StepRepositoryImpl.getInstance().getTodayStepCount();
            }
            viewHolder.setText(R.id.tv_count,shrinkUnitSpan(mContext.getString(R.string.step_step_count,CommonUtils.formatThousands(historyResponse.step))));
            viewHolder.setText(R.id.tv_date,DateUtil.format(historyResponse.dataTime,"d日"));
            viewHolder.setText(R.id.tv_hot_count,shrinkUnitSpan(mContext.getString(R.string.step_hot_count, String.valueOf(StepUtil.calculateCalories(historyResponse.step)))));
        }else{
            // createTime is parsed with Long.valueOf, which throws NumberFormatException if it is
            // not numeric.
            viewHolder.setText(R.id.tv_date,DateUtil.format(Long.valueOf(historyResponse.createTime),"d日"));
            viewHolder.setText(R.id.tv_count,shrinkUnitSpan(mContext.getString(R.string.step_metre, historyResponse.metre)));
            viewHolder.setText(R.id.tv_hot_count,shrinkUnitSpan(mContext.getString(R.string.step_hot_count, String.valueOf(historyResponse.calorie))));
        }
    }

    /**
     * Shrinks the last two characters to the sp_12 size. The text needs at least two characters,
     * or setSpan throws.
     */
    private SpannableStringBuilder shrinkUnitSpan(String text){
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(text);
        spannableStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12)),spannableStr.length()-2,spannableStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }
}
