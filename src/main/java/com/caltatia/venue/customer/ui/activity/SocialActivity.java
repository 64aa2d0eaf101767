/*
 * Hosts a social feed fragment in its container and closes the screen when the back icon is
 * clicked.
 */
package com.caltatia.venue.customer.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.SportAndDiscoveryFragment_SingleSocial;

public class SocialActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_social;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The argument is passed to the fragment's factory unchanged, and its meaning is defined
        // by that fragment.
        SportAndDiscoveryFragment_SingleSocial fragment=SportAndDiscoveryFragment_SingleSocial.newInstance(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment).commit();

    }

    /**
     * The binding class wires iv_back to this method, so clicks arrive here through it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
