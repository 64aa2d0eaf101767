/*
 * Builds the favourites screen as a pager with six tabs. A fixed list of titles goes to
 * CollectionPagerAdapter and the pager opens on the first page. The TabLayout is then tied to the
 * pager, and fixed tab margins are applied last.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.adapter.mine.CollectionPagerAdapter;
import com.caltatia.venue.customer.ui.views.CustomViewPager;
import com.caltatia.venue.customer.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 我的收藏
 */

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager vp;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.text_my_collect);
        List<String> strings = new ArrayList<>();
        strings.add("场馆");
        strings.add("培训");
        strings.add("票务");
        strings.add("商品");
        strings.add("饮品");
        strings.add("店铺");
        CollectionPagerAdapter collectionPagerAdapter = new CollectionPagerAdapter(
                getSupportFragmentManager(),strings);
        vp.setAdapter(collectionPagerAdapter);
        vp.setCurrentItem(0);
        // Linking after setAdapter lets the TabLayout build its tabs from this adapter.
        tabLayout.setupWithViewPager(vp);
        setupTabIndicator();
    }

    /**
     * 为TabLayout的Tab设置左右间距
     *
     */
    private void setupTabIndicator() {
        // Both dp values are converted to pixels for the current density and then truncated to
        // int: at density 3, 15 dp becomes 45 px and 35 dp becomes 105 px.
        final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        final float padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                getResources().getDisplayMetrics());
        TabLayoutUtil.setTabMargins(tabLayout, (int) padding2, (int) padding);
    }
}
