/*
 * Shows the history of one exercise type in two tabs, week and month. initView reads the type from
 * the Intent and uses it to pick the title. It passes the same type to both fragments, which the
 * ViewPager hosts and the TabLayout labels from the adapter's titles.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.step.StepMonthFragment;
import com.caltatia.venue.customer.ui.fragment.step.StepWeekFragment;
import com.alnovex.app.library.ui.adapter.TabPagerAdapter;

/**
 * 运动记录：按周、按月查看历史。extra_type 为 0 走路，1 跑步，2 骑行，由运动首页的三个圆环打开
 */
public class StepLookActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Titles by extra_type. An unknown type falls back to walking.
     */
    private static final int[] TITLES = {R.string.step_title_walking, R.string.step_title_running, R.string.step_title_cycling};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra yields 0, which is walking.
        int type = getIntExtra(EXTRA_TYPE, 0);
        // Keeps TITLES[type] in bounds: for example, 5 or -1 become 0. The fragments then receive
        // the corrected type as well.
        if (type < 0 || type >= TITLES.length) {
            type = 0;
        }
        setCenterTitleText(TITLES[type]);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(StepWeekFragment.newInstance(type), R.string.step_look_week);
        pagerAdapter.addFragment(StepMonthFragment.newInstance(type), R.string.step_look_month);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
