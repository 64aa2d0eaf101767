/*
 * Titles the screen as news and fills its container with a new SearchFragment.
 */
package com.caltatia.venue.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.venue.SearchFragment;

public class NewsActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_news;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tv_title.setText("资讯");

        SearchFragment searchFragment=new SearchFragment();
        // This replace runs on every initView, so after recreation the restored fragment in this
        // container is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fr, searchFragment).commit();
    }

}
