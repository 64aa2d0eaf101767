/*
 * Shows a loading state, then hosts a single StoresListFragment built from the shop ids passed in
 * the "SHOP_IDS" extra and placed in the container R.id.fl.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.os.Bundle;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.shop.ui.fragment.StoresListFragment;
import com.alnovex.app.library.util.FragmentUtils;

import java.util.ArrayList;

/**
 * 门店列表
 */
public class StoresListActivity extends BaseActivity {

    private ArrayList<String> shopIds;

    private StoresListFragment storesListFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stores_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        showLoading();

        // The extra is passed on to the fragment unchanged, without any check.
        shopIds = getStringArrayListExtra("SHOP_IDS");

        // Unlike the tab pages in StoresListHomeActivity, which pass false as the last argument,
        // this single list passes true.
        storesListFragment = StoresListFragment.newInstance("",shopIds,"",true);
        FragmentUtils.addFragment(getSupportFragmentManager(),storesListFragment,R.id.fl);
    }

}
