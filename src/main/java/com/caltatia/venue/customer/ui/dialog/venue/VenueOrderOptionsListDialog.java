/*
 * Shows a list of order-type options, highlights the current one and reports the option the user
 * picks. The caller supplies a string list under the key options, sets the current index through
 * setOrderType, and sets a listener. initView builds an OptionsAdapter from these values. A tap
 * dismisses the dialog and passes the position and option text to the listener.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;

/**
 * 场馆订单类型选项对话框
 */

public class VenueOrderOptionsListDialog extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OnOptionSelectListener listener;

    public void setOrderType(int type) {
        putIntArg("orderType", type);
    }

    public void setListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        final OptionsAdapter adapter = new OptionsAdapter(activity, getStringListArg("options"));
        // The stored order type is compared with row positions, so it works as a zero-based index
        // into the options; for example, 2 highlights the third option.
        adapter.setSelectedType(getIntArg("orderType"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int rowIndex, int position, int itemViewType, View view) {
                // With no listener set, a tap neither dismisses the dialog nor reports anything.
                // Dismissal is requested before the callback runs.
                if (null != listener) {
                    dismissAllowingStateLoss();
                    listener.onOptionSelected(position, adapter.getItem(position));
                }
            }
        });
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(int position, String option);
    }

    /**
     * An inner adapter that colours the row at selectedType blue and every other row dark grey,
     * reading the text for each row from its position.
     */
    class OptionsAdapter extends HeaderFooterAdapter<String> {
        private int selectedType;

        OptionsAdapter(@NonNull Context context, @NonNull ArrayList<String> items) {
            super(context, items);
        }

        public void setSelectedType(int selectedType) {
            this.selectedType = selectedType;
        }

        @Override
        protected int getItemLayoutId(int itemViewType) {
            return R.layout.item_venue_filter_option;
        }

        @Override
        protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
            holder.setText(viewType, R.id.tv_name, getItem(position));
            if (selectedType == position) {
                holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#0cb0eb"));
            } else {
                holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#333333"));
            }
        }
    }
}
