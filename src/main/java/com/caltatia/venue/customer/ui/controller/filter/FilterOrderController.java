/*
 * Shows a one-column list of sort options read from a string array and reports the tapped option
 * as a sticky FILTER_ORDER_CHANGE DataEvent. refresh() reloads the option names every time it
 * runs. initData makes this class the adapter's click listener, and clicks read orderNames, so
 * refresh must have run before a click.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseView;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.home.StringFilterAdapter;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 筛选排序
 */
public class FilterOrderController extends BaseView
        implements HeaderFooterAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView rv;

    private StringFilterAdapter orderAdapter;
    private List<String> orderNames;

    /**
     * Bundle keys: ORDER_KEY holds the tapped position as an int and ORDER_NAME_KEY holds that
     * option's text.
     */
    public static final String ORDER_KEY = "PARAM_ORDER";
    public static final String ORDER_NAME_KEY = "PARAM_ORDER_NAME";

    /**
     * orderIndex is passed to ResourceHelper.getStringArray on every refresh to get the option
     * names.
     */
    private int orderIndex;

    public FilterOrderController(Context context, int orderIndex) {
        super(context);
        this.orderIndex = orderIndex;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.controller_order, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new StringFilterAdapter(context);
        rv.setAdapter(orderAdapter);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void refresh() {
        // Arrays.asList wraps the array as a fixed-size list, so orderNames can be read and
        // indexed but not grown.
        orderNames = Arrays.asList(ResourceHelper.getStringArray(orderIndex));
        orderAdapter.setData(orderNames);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        orderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int viewType, int itemPosition, int positionInData, View itemView) {
        // The position doubles as the sort code: tapping the third option sends ORDER_KEY 2
        // together with the third name.
        orderAdapter.setSelectedPosition(itemPosition);

        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_KEY, itemPosition);
        bundle.putString(ORDER_NAME_KEY, orderNames.get(itemPosition));
        EventBusHelper.postSticky(new DataEvent(EventType.FILTER_ORDER_CHANGE, bundle));
    }

}
