/*
 * Shows a record list screen. The title is set in initView. initData then builds a vertical list
 * with spacing between items and an adapter for item_integral_record rows.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.IntegralRecordAdapter;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity {
    @BindView(R.id.rlv_integralrecord)
    RecyclerViewCompat rlvIntegralRecord;
    private IntegralRecordAdapter adapter;
    private List<String> items;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_fetchdetails);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // items is filled with ten empty strings.
        items = new ArrayList<>();
        int count = 10;
        for (int index = 0; index < count; index++) {
            items.add("");
        }
        adapter = new IntegralRecordAdapter(R.layout.item_integral_record);
        // The decoration spaces items by the dp_1 dimension, and the linear layout manager stacks
        // them vertically.
        rlvIntegralRecord.addItemDecoration(new GridSpacingItemDecoration(this, R.dimen.dp_1));
        rlvIntegralRecord.setLayoutManager(new LinearLayoutManager(this));
        rlvIntegralRecord.setAdapter(adapter);
    }
}
