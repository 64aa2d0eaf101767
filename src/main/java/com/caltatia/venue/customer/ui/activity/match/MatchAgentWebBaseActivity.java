/*
 * Shows an AgentWebBaseFragment in the fl_mine container. The fragment is built from a page
 * address and an extra parameter that the caller passes as intent string extras. The window
 * background is turned off, and the status bar is set up through StatusBarUtil with mode true.
 */
package com.caltatia.venue.customer.ui.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.match.AgentWebBaseFragment;
import com.caltatia.venue.customer.util.StatusBarUtil;

public class MatchAgentWebBaseActivity extends BaseActivity {

    /**
     * Key under which callers pass the page address; it is read with getStringExtra, so a missing
     * extra yields null.
     */
    public static final String EXTRA_URL = "EXTRA_UR";
    public static final String EXTRA_OTHER_PARAMETER = "EXTRA_OTHER_PARAMETER";

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_agentweb;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        String extraUrl = intent.getStringExtra(EXTRA_URL);
        String otherParameter = intent.getStringExtra(EXTRA_OTHER_PARAMETER);

        // On re-creation the fragment manager restores the existing fragment, so adding one here
        // again would put a second copy into fl_mine.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both extras reach the fragment unchanged, including null when one is absent.
        Fragment fragment = AgentWebBaseFragment.newInstance(extraUrl, otherParameter);
        fragmentTransaction.add(R.id.fl_mine, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }


}
