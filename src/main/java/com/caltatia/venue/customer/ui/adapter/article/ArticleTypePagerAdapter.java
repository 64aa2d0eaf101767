/*
 * Builds one pager page per article category, in list order, with its title. The category id
 * "ATLAS" gets an atlas page with a fixed title string; every other id gets an article list
 * fragment for that id, titled with the category name.
 */
package com.caltatia.venue.customer.ui.adapter.article;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.article.ArticleTypeResp;
import com.caltatia.venue.customer.ui.fragment.search.ArticleListFragment;
import com.caltatia.venue.customer.ui.fragment.search.AtlasHomeFragment;

import java.util.List;

public class ArticleTypePagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, so getCount and the pages follow its current contents.
     */
    private List<ArticleTypeResp> types;
    private Context context;

    public ArticleTypePagerAdapter(FragmentManager fm, List<ArticleTypeResp> types, Context context) {
        super(fm);
        this.types = types;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position yet. A null id throws NullPointerException here.
        return types.get(position).id.equals("ATLAS") ? new AtlasHomeFragment() : ArticleListFragment.newInstance(types.get(position).id);
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).id.equals("ATLAS") ? context.getString(R.string.label_atlas) : types.get(position).name;
    }

}
