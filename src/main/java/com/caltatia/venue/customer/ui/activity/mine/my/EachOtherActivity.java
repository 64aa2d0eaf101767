/*
 * Shows a tabbed pager holding a FriendFragment and a RelationFragment, with two indicator images
 * that follow the selected page, and a toolbar item that opens UserRecommendActivity. A "type"
 * extra of 1, whether at launch or through a new intent, selects the second page. A new intent
 * with that value also makes the relation list reload.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.adapter.order.OrderPagerAdapter;
import com.caltatia.venue.customer.ui.fragment.mine.FriendFragment;
import com.caltatia.venue.customer.ui.fragment.mine.RelationFragment;
import com.caltatia.venue.customer.ui.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Created to : 关注-互相关注
 */

public class EachOtherActivity extends BaseActivity {

    @BindView(R.id.tab_each_other)
    TabLayout tabEachOther;
    @BindView(R.id.iv_each_other_zero)
    ImageView ivEachOtherZero;
    @BindView(R.id.iv_each_other_one)
    ImageView ivEachOtherOne;
    @BindView(R.id.vp_each_other)
    CustomViewPager vpEachOther;
    private List<String> titles;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Kept so that onNewIntent can ask the second page to reload; createFragments sets it when
     * initViewPager runs during initView.
     */
    private RelationFragment relationFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_each_other;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.text_myattention_eachothet);
        // initTabs must run first, because initViewPager passes the titles list it builds to the
        // adapter.
        initTabs();
        initViewPager();

        int type = getIntExtra("type", 0);
        // Only 1 switches pages; 0 or any other value leaves the pager on its first page.
        if (type == 1) {
            vpEachOther.setCurrentItem(type);
        }
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_user_search;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        super.onToolbarMenuItemClick(item);
        startActivity(UserRecommendActivity.class);
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.text_eachother_friend));
        titles.add(getString(R.string.text_eachother_relation));
        titles.add(getString(R.string.text_myattention_eachothet));
        tabEachOther.setTabMode(TabLayout.MODE_FIXED);
        tabEachOther.setupWithViewPager(vpEachOther);
    }

    private void initViewPager() {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), createFragments(), titles);
        vpEachOther.setAdapter(pagerAdapter);
        vpEachOther.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the indicators, each showing its own image and
                // hiding the other; the state before any page change comes from the layout, since
                // this runs only when the selection changes.
                switch (position) {
                    case 0:
                        ivEachOtherZero.setVisibility(View.VISIBLE);
                        ivEachOtherOne.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        ivEachOtherZero.setVisibility(View.INVISIBLE);
                        ivEachOtherOne.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            vpEachOther.setCurrentItem(type);
            // relationFragment is non-null here because createFragments ran during initView; the
            // reload happens even if the pager was already on that page.
            relationFragment.loadRelations();
        }
    }

    /**
     * The page order fixes the positions used elsewhere: index 0 is the friend list, and index 1
     * is the relation list that type 1 and onNewIntent target.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        FriendFragment friendFragment = new FriendFragment();
        relationFragment = new RelationFragment();
        fragmentList.add(friendFragment);
        fragmentList.add(relationFragment);
        return fragmentList;
    }
}
