/*
 * Hosts one AgentWebBaseFragment in the fl_match container and points it either at the match entry
 * page or at one competition's detail page. The launching intent's extras decide which page is
 * used. The fragment is added only when the container is empty, so a re-created activity keeps its
 * restored fragment and does not get a second one on top.
 */
package com.caltatia.venue.customer.ui.activity.match;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.match.AgentWebBaseFragment;
import com.caltatia.venue.customer.util.StatusBarUtil;

public class MatchActivity extends BaseActivity {
    /**
     * initData reads the competition id under this extras key.
     */
    public static String EXTRA_COMPETITION_ID = "competitionId";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_match;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_match) != null) {
            // The fragment was restored by the fragment manager; do not add another one.
            return;
        }
        Bundle bundle = getIntent().getExtras();
        String url = ApiUrls.matchH5Entry;
        Fragment fragment;
        FragmentTransaction transaction;
        // The detail page is chosen whenever the intent carries any extras, and the id is appended
        // unchanged as the id query parameter: an id of "7" gives matchDetailUrl + "?id=7".
        if (bundle != null) {
            String competitionId = bundle.getString(EXTRA_COMPETITION_ID);
            //加载指定赛事详情
            url = ApiUrls.matchDetailUrl + "?id=" + competitionId;
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = AgentWebBaseFragment.newInstance(url, "");
            transaction.add(R.id.fl_match, fragment);
            // commitAllowingStateLoss lets the add proceed even after state has been saved, but
            // the add is then missing if the activity is later restored from that state.
            transaction.commitAllowingStateLoss();
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = AgentWebBaseFragment.newInstance(url, "");
            transaction.add(R.id.fl_match, fragment);
            transaction.commitAllowingStateLoss();
        }


    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }

}
