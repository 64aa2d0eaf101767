/*
 * Drives the shop filter panel as a sectioned list of headers and selectable conditions. Selection
 * is kept per condition type in selectedIds, which holds the id of the chosen condition. A tap
 * replaces the entry for that type and redraws the list, so at most one condition per type appears
 * selected. getSelectedIds exposes the map, and resetFilter restores it.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.FilterConditionBean;
import com.caltatia.venue.customer.shop.bean.ShopFilterBean;

import java.util.List;

/**
 * 商城筛选面板
 */
public class ShopFilterAdapter extends BaseSectionQuickAdapter<ShopFilterBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private final Context context = App.getAppContext();
    private final String allText = context.getString(R.string.shop_filter_all);

    /**
     * key: {@link FilterConditionBean#type}
     * value: {@link FilterConditionBean#id}
     */
    private SparseArray<String> selectedIds = new SparseArray<>();

    public ShopFilterAdapter(int layoutResId, int sectionHeadResId, List<ShopFilterBean> data) {
        super(layoutResId, sectionHeadResId, data);
        // Each of the three types starts with an empty id, so at first a condition of that type is
        // selected only if its own id is empty.
        selectedIds.put(FilterConditionBean.FILTER_TYPE, "");
        selectedIds.put(FilterConditionBean.FILTER_SPORT_ID, "");
        selectedIds.put(FilterConditionBean.FILTER_STATUS, "");
        setOnItemClickListener(this);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopFilterBean item) {
        bindHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopFilterBean item) {
        bindCondition(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, ShopFilterBean item) {
        helper.setText(R.id.tv_header, item.header);
    }

    protected void bindCondition(BaseViewHolder helper, ShopFilterBean item) {
        FilterConditionBean bean = item.t;
        helper.setText(R.id.tv_condition, bean.content);
        // A type with no entry gives null, and equals(null) is false, so nothing of that type is
        // selected.
        helper.getView(R.id.tv_condition).setSelected(bean.id.equals(selectedIds.get(bean.type)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopFilterBean item = getItem(position);
        if (item.isHeader) {
            return;
        }

        FilterConditionBean bean = item.t;
        selectedIds.put(bean.type, bean.id);
        // The whole list is redrawn because the previously selected condition of this type may sit
        // in any row.
        notifyDataSetChanged();
    }

    public SparseArray<String> getSelectedIds() {
        return selectedIds;
    }

    public void resetFilter() {
        selectedIds.put(FilterConditionBean.FILTER_TYPE, "");
        // The sport id resets to the "all" label rather than to an empty id, so after a reset the
        // sport condition whose id equals that label is the selected one.
        selectedIds.put(FilterConditionBean.FILTER_SPORT_ID, allText);
        selectedIds.put(FilterConditionBean.FILTER_STATUS, "");
        notifyDataSetChanged();
    }
}
