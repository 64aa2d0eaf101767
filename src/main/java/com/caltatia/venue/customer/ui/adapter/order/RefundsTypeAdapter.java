/*
 * Lists refund types by their comment text and tracks one selected row, whose text view is put in
 * the selected state. The host sets the selection by position, which redraws every row, and reads
 * the choice back with getSelectedComment.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.RefundsTypeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class RefundsTypeAdapter extends HeaderFooterAdapter<RefundsTypeResponse> {

    /**
     * -1 matches no row position, so no row shows as selected until a choice is set.
     */
    private int selectedPosition = -1;

    public RefundsTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_mydetailsreport_type;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        RefundsTypeResponse data = getItem(position);
        TextView textTv = (TextView) holder.findView(viewType, R.id.textview);
        textTv.setText(data.getComment());
        if (selectedPosition == position) {
            textTv.setSelected(true);
        } else {
            textTv.setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows clears the selected state on the old row and sets it on the new one.
        notifyDataSetChanged();
    }

    public String getSelectedComment() {
        // This reads the item at the stored index, so call it only after a row has been selected.
        RefundsTypeResponse data = getItem(selectedPosition);
        return data.getComment();
    }
}
