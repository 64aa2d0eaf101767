/*
 * Supplies one collection page per tab title and picks each page's fragment by the title text. The
 * titles list drives all three methods: getCount is its size, getPageTitle returns the entry, and
 * getItem maps the entry to a fragment. The training, drinks, ticket and goods titles all map to
 * MallCollectionFragment, with type codes 2, 4, 1 and 0. The shop and venue titles get their own
 * fragment classes.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltatia.venue.customer.ui.fragment.mine.MallCollectionFragment;
import com.caltatia.venue.customer.ui.fragment.mine.ShopFragment;
import com.caltatia.venue.customer.ui.fragment.mine.VenueCollectionFragment;

import java.util.List;

public class CollectionPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    public CollectionPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);

        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A title that is none of the six matched strings leaves this null, and null is what the
        // pager receives.
        Fragment fragment = null;
        String title = titles.get(position);
        if ("培训".equals(title)) {
            fragment = MallCollectionFragment.newInstance(2);
        } else if ("饮品".equals(title)) {
            fragment = MallCollectionFragment.newInstance(4);
        } else if ("票务".equals(title)) {
            fragment = MallCollectionFragment.newInstance(1);
        } else if ("店铺".equals(title)) {
            fragment = ShopFragment.newInstance();
        } else if ("场馆".equals(title)) {
            fragment = new VenueCollectionFragment();
        } else if ("商品".equals(title)) {
            fragment = MallCollectionFragment.newInstance(0);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
