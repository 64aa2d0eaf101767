/*
 * Shows a three-page swipeable introduction built from layout resources and leaves it for
 * MainActivity when the start view on the last page is tapped. initView fills a
 * LayoutPagerAdapter, attaches it to the bound ViewPager and wires the click, so viewPager must
 * already be bound when initView runs.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.alnovex.app.library.ui.adapter.LayoutPagerAdapter;

/**
 * 应用引导页。
 */
public final class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }


    @Override
    protected boolean initStatusBar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LayoutPagerAdapter pagerAdapter = new LayoutPagerAdapter(this);
        pagerAdapter.addLayout(R.layout.view_guide_1);
        pagerAdapter.addLayout(R.layout.view_guide_2);
        pagerAdapter.addLayout(R.layout.view_guide_3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Index 2 is the third layout added above; if the adapter returns no view for it, the
        // start listener is simply not wired.
        View v = pagerAdapter.getPageView(2);
        if (v != null) {
            v.findViewById(R.id.view_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MainActivity.class);
                    // finish removes the guide from the back stack, so Back from MainActivity does
                    // not return here.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
