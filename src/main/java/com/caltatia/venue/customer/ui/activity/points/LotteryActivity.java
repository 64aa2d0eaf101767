/*
 * Hosts a web page in a fragment placed in R.id.fl under a fixed title, with the URL taken from
 * the EXTRA_UR intent extra. Leaving the screen posts message 100 before teardown.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.match.AgentWebBaseFragment;

/**
 * 幸运大转盘
 */
public final class LotteryActivity extends BaseActivity {
    public static final String EXTRA_UR = "EXTRA_UR";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_points_lottery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("幸运大转盘");
        // A missing extra yields a null URL, which is handed to the fragment unchanged.
        final String url = getIntent().getStringExtra(EXTRA_UR);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = AgentWebBaseFragment.newInstanceWithStatusBar(url, true);
        transaction.replace(R.id.fl, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Message 100 is posted on every destroy, whatever happened on the page.
        sendMessage(100);
        super.onDestroy();
    }
}
