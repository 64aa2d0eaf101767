/*
 * Lays out an edit-profile list where each row's value comes from the constructor list and its
 * title from the list given to setData4, both read by position. getItemViewType picks a phone
 * layout for position 1, a label layout for position 9 and the plain layout otherwise. onBindItem
 * then fills each kind of row. The label row splits a comma-separated string and hands the pieces
 * to VenueLabelView, while LabelFlowAdapter renders LabelItems as styled TextViews.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.EditMyLabelDialog;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public final class EditMyInfoAdapter extends HeaderFooterAdapter<String> {

    private static final int TYPE_PHONE = 1;
    private static final int TYPE_LABEL = 2;
    private static final int TYPE_DEFAULT = 3;
    
    /**
     * Holds the row titles, read by position in onBindItem. setData4 must be called with a list at
     * least as long as the item list before the first bind.
     */
    private List<String> data;


    public EditMyInfoAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    public void setData4(List<String> list) {
        this.data = list;
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.mask};
    }

    // 第1项为手机号，第9项为标签
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return TYPE_PHONE;
        } else if (position == 9) {
            return TYPE_LABEL;
        } else {
            // Every other position gets the base type, and getItemLayoutId maps any type other
            // than TYPE_PHONE and TYPE_LABEL to the plain row layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_PHONE) {
            return R.layout.item_edit_my_info_phone;
        } else if (viewType == TYPE_LABEL) {
            return R.layout.item_edit_my_info_label;
        } else {
            return R.layout.item_edit_my_info;
        }
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        // The title comes from data and the value from getItem, both indexed by the same position.
        holder.setText(R.id.tv_name, data.get(position));
        if (viewType == TYPE_LABEL) {
            String labels = getItem(position);
            VenueLabelView labelView = holder.findView(viewType, R.id.labelView);
            // An empty label string sets an empty list, so the label view drops whatever it
            // showed before.
            if (StringUtils2.isEmpty(labels)) {
                labelView.setData(new ArrayList<String>());
            } else {
                // The stored value is one string split on commas, and the resulting list goes to
                // the label view.
                List<String> labelList = StringUtils2.split(labels, ",");
                labelView.setData(labelList);
                if (labelList != null && !labelList.isEmpty()) {
                    // Each label becomes a LabelItem marked selected, and the list is wrapped in a
                    // LabelFlowAdapter.
                    List<EditMyLabelDialog.LabelItem> itemList = new ArrayList<>();
                    for (String text : labelList) {
                        EditMyLabelDialog.LabelItem labelItem = new EditMyLabelDialog.LabelItem();
                        labelItem.name = text;
                        labelItem.selected = true;
                        itemList.add(labelItem);
                    }
                    LabelFlowAdapter flowAdapter = new LabelFlowAdapter(context, itemList);
                }
            }
        } else if (viewType == TYPE_PHONE) {
            holder.setText(viewType, R.id.tv_data, getItem(position));
        } else {
            View viewLine = holder.findView(viewType, R.id.view_item_line);
            // Only position 5 shows the divider line. The else branch hides it again when a row is
            // recycled.
            if (position == 5) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
            TextView tvData = holder.findView(viewType, R.id.tv_data);
            // Position 10 gets the hint "0/140", which is visible while its value is empty. Other
            // rows clear the hint so a recycled view does not carry it over.
            if (position == 10) {
                tvData.setHint("0/140");
            } else {
                tvData.setHint("");
            }
            holder.setText(R.id.tv_data, getItem(position));
        }
    }

    /**
     * Renders each LabelItem as one inflated TextView whose colours and background depend on
     * selected.
     */
    class LabelFlowAdapter extends TagAdapter<EditMyLabelDialog.LabelItem> {

        LayoutInflater inflater;

        LabelFlowAdapter(Context context, List<EditMyLabelDialog.LabelItem> list) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, EditMyLabelDialog.LabelItem item) {
            // The view is inflated with the FlowLayout as parent but not attached, so it gets the
            // parent's layout params and the caller adds it.
            TextView textView = (TextView) inflater.inflate(R.layout.item_edit_info_label, parent, false);
            textView.setText(item.name);
            // Selected tags get white text on the selected shape, and others get dark grey text on
            // the plain shape. Both branches set text colour and background, so a tag never keeps
            // the other state's look.
            if (item.selected) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.shape_my_label_selected);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.shape_my_label);
            }
            return textView;
        }
    }
}
