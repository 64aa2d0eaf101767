/*
 * Shows entrance tickets on three pages, each a MyEntranceTicketFragment created with "1", "2" or
 * "3", under a TabLayout linked to the pager. A separate indicator view is positioned by hand.
 * setupIndicator computes a tab width and a starting margin, and the page-scroll listener shifts
 * the indicator's left margin using those two values. The math assumes three equal tabs spanning
 * the full screen width.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.mine.MyEntranceTicketFragment;
import com.alnovex.app.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEntranceTicketActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_indicator)
    View viewIndicator;

    /**
     * Both values are zero until setupIndicator runs, and onPageScrolled reads them.
     */
    private int tabWidth;
    private int indicatorStartMargin;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_entrance_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.label_mine_entrance_ticket);

        setupTabLayout();

        setupViewPager();

        setupIndicator();
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position + positionOffset is the fractional page index, so the indicator moves
                // one tab width per page. With tabWidth 360 and a start margin of 143, halfway
                // from page 0 to page 1 gives 360 * 0.5 + 143 = 323 px.
                float movePx = tabWidth * (position + positionOffset) + indicatorStartMargin;
                // The cast requires the indicator's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewIndicator.getLayoutParams();
                params.leftMargin = (int) movePx;
                viewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        TicketPagerAdapter adapter = new TicketPagerAdapter(getSupportFragmentManager(), createFragments());
        // With only three pages, a limit of 3 keeps every ticket page alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>(3);
        fragmentList.add(MyEntranceTicketFragment.newInstance("1"));
        fragmentList.add(MyEntranceTicketFragment.newInstance("2"));
        fragmentList.add(MyEntranceTicketFragment.newInstance("3"));
        return fragmentList;
    }

    private void setupIndicator() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        tabWidth = screenWidth / 3;
        // On a 1080 px screen tabWidth is 360; if dp_25 resolves to 75 px, the margin is 180 - 37
        // = 143 under integer division.
        indicatorStartMargin = tabWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dp_25) / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewIndicator.getLayoutParams();
        params.leftMargin = indicatorStartMargin;
        viewIndicator.setLayoutParams(params);
        viewIndicator.setVisibility(View.VISIBLE);
    }

    class TicketPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        /**
         * getPageTitle indexes this array by position, so it needs at least as many entries as the
         * fragment list.
         */
        String[] titles = new String[]{"未使用","已使用", "已过期"};

        TicketPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
