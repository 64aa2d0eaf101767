/*
 * Lists the sort orders from the array_filter_order string resource and, on a tap, posts a sticky
 * FILTER_ORDER_CHANGE event carrying the row index and its label, then closes. The options are
 * fixed and local, so onViewCreated fills the adapter at once with no request; setupListeners,
 * called after it by the base constructor, wires the clicks.
 */
package com.caltatia.venue.customer.ui.window;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.venue.FilterOptionAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.Arrays;

/**
 * @名称：VenueOrderTypesFilterPopupWindow
 * @描述：筛选中的排序规则选择
 */
public final class VenueOrderTypesFilterPopupWindow extends BasePopupWindow {

    /**
     * ORDER_KEY holds the index into the order array, and ORDER_NAME_KEY holds the label shown at
     * that index.
     */
    public static final String ORDER_KEY = "PARAM_ORDER";
    public static final String ORDER_NAME_KEY = "PARAM_ORDER_NAME";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String orderName;

    private FilterOptionAdapter orderTypeAdapter;

    public VenueOrderTypesFilterPopupWindow(Context context) {
        super(context);
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    @Override
    protected void onViewCreated(View contentView) {
        orderTypeAdapter = new FilterOptionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderTypeAdapter);
        // Arrays.asList keeps the resource order, so row i shows the i-th entry of
        // array_filter_order.
        String[] orderTypes = ResourceUtils.getStringArray(context, R.array.array_filter_order);
        orderTypeAdapter.setData(Arrays.asList(orderTypes), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_order_type_filter;
    }

    @Override
    protected void setupListeners() {
        orderTypeAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, int positionInData, View itemView) {
                orderTypeAdapter.setSelectedPosition(position);
                orderTypeAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // The receiver gets a position, not a code, so index 0 means the first array
                // entry; reordering the resource array changes what each index means.
                bundle.putInt(ORDER_KEY, position);
                // The label comes from the same adapter row, so it always matches the index sent
                // with it.
                bundle.putString(ORDER_NAME_KEY, orderTypeAdapter.getItem(position));
                EventBusHelper.postSticky(new DataEvent(EventType.FILTER_ORDER_CHANGE, bundle));
                dismiss();
            }
        });
    }

    /**
     * Tapping the mask view closes the popup and leaves the current order unchanged.
     */
    @OnClick(R.id.mask)
    void onMaskClick() {
        dismiss();
    }
}
