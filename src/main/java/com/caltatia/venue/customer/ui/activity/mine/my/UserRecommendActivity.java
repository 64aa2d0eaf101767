/*
 * Switches between a hot tab and an active tab of users, each shown as a fragment in the fl_user
 * container. TabFragmentAdapter, a FragmentSwitcher, creates the fragment for each tag, and
 * showFragment is called with the tag of the selected tab. The tab TextViews' selected state is
 * kept in step with the fragment shown. The search bar and header search both open
 * UserSearchActivity.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.mine.BaseUserFragment;
import com.caltatia.venue.customer.ui.fragment.mine.UserListFragment;
import com.caltatia.venue.customer.ui.fragment.mine.UserRecommendFragment;
import com.caltatia.venue.customer.util.FragmentSwitcher;

public class UserRecommendActivity extends BaseActivity {


    /**
     * Tags passed to showFragment; createFragment uses them to pick the fragment class.
     */
    public static final String HOT_TAG = "TAG_HOT";
    public static final String ACTIVE_TAG = "TAG_ACTIVE";
    private TabFragmentAdapter pagerAdapter;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_active)
    TextView tvActive;

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_recommend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.text_user_search);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), R.id.fl_user);
        // Starts on the hot tab and marks its label selected to match.
        pagerAdapter.showFragment(HOT_TAG);
        tvHot.setSelected(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.tv_hot, R.id.tv_active})
    public void onTabClicked(View view) {
        // Exactly one label stays selected, and it matches the fragment passed to showFragment.
        switch (view.getId()) {
            case R.id.tv_hot:
                tvHot.setSelected(true);
                tvActive.setSelected(false);
                pagerAdapter.showFragment(HOT_TAG);
                break;
            case R.id.tv_active:
                tvHot.setSelected(false);
                tvActive.setSelected(true);
                pagerAdapter.showFragment(ACTIVE_TAG);
                break;
            default:
                break;
        }
    }

    /**
     * Maps HOT_TAG to UserListFragment and ACTIVE_TAG to UserRecommendFragment; any other tag also
     * gets a UserListFragment.
     */
    private class TabFragmentAdapter extends FragmentSwitcher {

        private TabFragmentAdapter(FragmentManager fm, int containerId) {
            super(fm, containerId);
        }

        @Override
        protected Fragment createFragment(String tag) {
            BaseUserFragment friendFragment;
            switch (tag) {
                case HOT_TAG:
                    friendFragment = new UserListFragment();
                    break;
                case ACTIVE_TAG:
                    friendFragment = new UserRecommendFragment();
                    break;
                default:
                    friendFragment = new UserListFragment();
                    break;
            }
            return friendFragment;
        }
    }
    /**
     * Both search views lead to the same search screen.
     */
    @OnClick({R.id.ll_search, R.id.header_bar_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.header_bar_search:
                startActivity(UserSearchActivity.class);
                break;
        }
    }
}
