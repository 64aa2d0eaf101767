/*
 * Shows report reasons as a single-choice radio list whose choice lives in selectedPosition.
 * Changing the choice rebinds every row so only the matching one stays checked, and getSelectedId
 * turns the choice into the chosen reason's id.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;

/**
 * @desc: 举报类型
 */

public final class ReportTypesAdapter extends BaseQuickAdapter {

    /**
     * Stays -1 until a reason is picked. The same number is compared with adapter positions during
     * binding and used as a data index in getSelectedId.
     */
    private int selectedPosition = -1;

    public ReportTypesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getSelectedId() {
        // Reads the item at the stored index, so a reason must have been chosen before this is
        // called.
        return ((ReportTypeResponse) getItem(selectedPosition)).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReportType(helper, (ReportTypeResponse) item);
    }

    protected void bindReportType(BaseViewHolder holder, ReportTypeResponse reportType) {
        RadioButton radioButton = (RadioButton) holder.getView(R.id.radioButton);
        radioButton.setText(reportType.getName());
        // Because setSelectedPosition rebinds all rows, the previously checked row is unchecked
        // here.
        radioButton.setChecked(holder.getAdapterPosition() == selectedPosition);
    }
}
