/*
 * Start screen for creating an event. It sets a translucent status bar, a title and a back icon,
 * and sends taps on its two entries through one handler. A user who is not logged in goes to the
 * login screen from either entry. A logged-in user tapping rl_yq_start opens YqCreateActivity1,
 * and any other id does nothing.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.util.StatusBarUtil;

public class EventStartActivity extends BaseActivity {

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_event_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setCenterTitleText(R.string.title_event_start);
        setToolbarNavigationIcon(R.mipmap.ic_back_back);
    }

    /**
     * The listeners for these ids are installed by the matching view binding, which calls this
     * method for both entries.
     */
    @OnClick({R.id.rl_yq_start, R.id.rl_yz_start})
    public void onViewClicked(View view) {
        if (!LoginResponse.isLogin(this)) {
            startActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.rl_yq_start:
                    startActivity(YqCreateActivity1.class);
                    break;
                default:
                    break;
            }
        }
    }
}
