/*
 * Lists report reasons as selectable text rows. setSelectedPosition stores the chosen index and
 * redraws every row, and getSelectedId reads the chosen reason's id.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;

/*
 举报类型适配器
*/
public class MyDetailReportAdapter extends BaseQuickAdapter{
    private int selectedPosition=-1;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertReport(helper,(ReportTypeResponse)item);
    }

    public MyDetailReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public String getSelectedId(){
        // Call this only after a selection has been made, because the initial -1 points at no
        // item. The index is used here as a data index but is compared with a layout position in
        // convertReport, so the two agree only while no header rows come before the data.
        return ((ReportTypeResponse)getItem(selectedPosition)).getId();
    }

    protected void convertReport(BaseViewHolder holder, ReportTypeResponse item) {
        TextView mTextView = holder.getView(R.id.textview);
        mTextView.setText(item.getName());
        mTextView.setSelected(selectedPosition==holder.getLayoutPosition());
    }
}
