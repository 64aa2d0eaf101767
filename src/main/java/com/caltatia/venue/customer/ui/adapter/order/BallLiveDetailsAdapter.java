/*
 * Lists detail rows, each pairing a label from names with a value from the string list, and turns
 * position 3 into a time row that nests a BallLiveDateAdapter over the dates list. names is read
 * for every row, so it needs an entry per position; without dates the time row's nested list is
 * left unset.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.List;

public class BallLiveDetailsAdapter extends HeaderFooterAdapter<String> {

    private List<String> dates;
    private String[] names;
    /**
     * View-type codes: timeType is used only at position 3, itemType everywhere else.
     */
    private int timeType = 1;
    private int itemType = 2;

    public BallLiveDetailsAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 and 4 onward give itemType (2); position 3 gives timeType (1).
        if (position >= 3) {
            return position == 3 ? timeType : itemType;
        }
        return itemType;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType != itemType) {
            if (viewType == timeType) {
                return R.layout.item_balllivedetails_time;
            }
        }
        return R.layout.item_balllivedetails;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ((TextView) holder.findView(viewType, R.id.tv_name)).setText(names[position]);
        if (viewType == itemType) {//子条目
            // Ordinary rows show the string at the same position; the marker iv_v is hidden only
            // at position 5.
            holder.setText(R.id.tv_date, getItem(position))
                    .setVisibility(R.id.iv_v, position == 5 ? View.INVISIBLE : View.VISIBLE);
        } else {
            if (dates != null) {
                if (viewType == timeType) {//时间
                    // A new layout manager and BallLiveDateAdapter are created on every bind of
                    // the time row.
                    RecyclerViewCompat viewCompat = (RecyclerViewCompat) holder.findView(viewType, R.id.rlv_date);
                    viewCompat.setLayoutManager(new LinearLayoutManager(context));
                    viewCompat.setAdapter(new BallLiveDateAdapter(context, dates));
                }
            }
        }
    }

}
