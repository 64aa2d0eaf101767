/*
 * Shows up to five nearby venues, revealing them one after another inside mRlAreaContainer.
 * loadAreas sends the saved location to VenueApi.searchVenues. On success the result replaces
 * areas and rotateTask starts, revealing one child of the container every 2 s with its logo, name
 * and distance. The handler, index and areas are shared by the loader, the task, the refresh menu
 * and the click handler. onDestroy removes pending ticks.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.views.CustomRelativeLayout;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RadarActivity extends BaseActivity {
    @BindView(R.id.rl_area_container)
    RelativeLayout mRlAreaContainer;
    @BindView(R.id.rl_area1)
    CustomRelativeLayout mRlArea1;
    @BindView(R.id.rl_area2)
    CustomRelativeLayout mRlArea2;
    @BindView(R.id.rl_area3)
    CustomRelativeLayout mRlArea3;
    @BindView(R.id.rl_area4)
    CustomRelativeLayout mRlArea4;
    @BindView(R.id.rl_area5)
    CustomRelativeLayout mRlArea5;


    /**
     * Created in initData before the first loadAreas call, which needs it.
     */
    private VenueApi venueApi;
    /**
     * Starts empty, so size checks and clicks before the first response see size 0; each success
     * replaces it rather than merging.
     */
    private List<FilterResponse> areas = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_radar;
    }

    /**
     * Created with the activity on the main thread, so rotateTask runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData(Bundle savedInstanceState) {
        venueApi = ApiClient.create(VenueApi.class);
        loadAreas();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    private void loadAreas() {
        VenueSearchBody body = new VenueSearchBody();
        // The location comes from stored preferences, not a live fix.
        LocationBean bean = PreferenceHelper.getLocationInfo(this);
        body.city = bean.cityname;
        body.lat = bean.latitude;
        body.lon = bean.longtitude;
        // bindToLifecycle disposes the request at the matching lifecycle event, and the response
        // transformer turns the server reply into onSuccess or onFailure.
        venueApi.searchVenues(0, 10, body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<FilterResponse>>() {
                    @Override
                    public void onSuccess(List<FilterResponse> data) {
                        if (data != null) {
                            areas = data;
                            // Pending ticks are removed first so that a repeat load cannot leave
                            // two rotateTask chains running; index is reset so the reveal restarts
                            // from the first venue.
                            handler.removeCallbacks(rotateTask);
                            index = 0;
                            handler.post(rotateTask);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // On failure areas keeps its previous contents and only the log records
                        // it.
                        Logger.e(msg);
                    }
                });
    }

    /**
     * Next position rotateTask will show; it equals areas.size() once the rotation has finished.
     */
    int index = 0;

    /**
     * Each run shows areas[index], advances and re-posts itself after 2000 ms while index is below
     * areas.size(). With 10 results it runs at 0, 2, …, 18 s, and positions 5 to 9 draw nothing
     * because showArea ignores them. The run at 20 s finds index 10 and stops.
     */
    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (index < areas.size()) {
                showArea(areas, index);
                index++;
                handler.postDelayed(rotateTask, 2000L);
            }
        }
    };

    /**
     * 展示列表中第 i 个场馆区域
     */
    private void showArea(@NonNull List<FilterResponse> areas, int i) {
        // Only positions 0 to 4 have a slot. Child i of mRlAreaContainer is cast to
        // CustomRelativeLayout, so the container's first five children must be those slots in
        // order. The destroyed check avoids loading into a finished host.
        if (i <= 4 && !isHostDestroyed()) {
            DisplayOptions.Builder option0 = new DisplayOptions.Builder(((CustomRelativeLayout) mRlAreaContainer.getChildAt(i)).getImageViewHeard(), areas.get(i).getLogoUrl())
                    .setCrossFade(true)
                    .setCircleTransformation(new CircleTransformation(this));
            ImageLoader2.getInstance().displayImage(option0.build());
            // Below 1000 the distance shows with the metre unit; otherwise it is divided by
            // 1000.0, so 2500 shows as 2.5 with the kilometre unit.
            String distance = areas.get(i).getDistance() < 1000 ? areas.get(i).getDistance() + "米" : areas.get(i).getDistance() / (double) 1000 + "千米";
            // A slot becomes visible only once filled; hideAreas hides every child again before a
            // refresh.
            mRlAreaContainer.getChildAt(i).setVisibility(View.VISIBLE);
            ((CustomRelativeLayout) mRlAreaContainer.getChildAt(i)).getTextViewDes().setText(areas.get(i).getName() + "\n距您" + distance);
        }
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_refresh;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        super.onToolbarMenuItemClick(item);
        // Refresh runs only when the rotation has finished (index == size) or has not advanced
        // (index == 0), so taps in mid-rotation are ignored; an empty result meets both
        // conditions.
        if (index == areas.size() || index == 0) {
            index = 0;
            hideAreas();
            loadAreas();
        }
    }

    private void hideAreas() {
        for (int i = 0; i < mRlAreaContainer.getChildCount(); i++) {
            mRlAreaContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolbarTitle();
        setToolbarBackgroundColor(getResources().getColor(R.color.transparent));
        setToolbarNavigationIcon(R.mipmap.ic_back_white);
        setToolbarSubtitle(R.mipmap.ic_changg_shuaxin);
    }

    @OnClick({R.id.rl_area1, R.id.rl_area2, R.id.rl_area3, R.id.rl_area4, R.id.rl_area5})
    public void onViewClicked(View view) {
        // Each slot maps to the venue at the same position, rl_area1 to index 0 through rl_area5
        // to index 4. The size and null checks skip taps on slots whose venue is missing or has no
        // id.
        switch (view.getId()) {
            case R.id.rl_area1:
                if (areas != null && areas.size() >= 1 && areas.get(0) != null && areas.get(0).getId() != null) {
                    CommonUtils.openVenueHome(this, areas.get(0).getId(), areas.get(0).getModelId());
                }
                break;
            case R.id.rl_area2:
                if (areas != null && areas.size() >= 2 && areas.get(1) != null)
                    if (areas != null && areas.size() >= 2 && areas.get(1).getId() != null) {
                        CommonUtils.openVenueHome(this, areas.get(1).getId(), areas.get(1).getModelId());
                    }
                break;
            case R.id.rl_area3:
                if (areas != null && areas.size() >= 3 && areas.get(2) != null && areas.get(2).getId() != null) {
                    CommonUtils.openVenueHome(this, areas.get(2).getId(), areas.get(2).getModelId());
                }
                break;
            case R.id.rl_area4:
                if (areas != null && areas.size() >= 4 && areas.get(3) != null && areas.get(3).getId() != null) {
                    CommonUtils.openVenueHome(this, areas.get(3).getId(), areas.get(3).getModelId());
                }
                break;
            case R.id.rl_area5:
                if (areas != null && areas.size() >= 5 && areas.get(4) != null && areas.get(4).getId() != null) {

                    CommonUtils.openVenueHome(this, areas.get(4).getId(), areas.get(4).getModelId());
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removing pending ticks keeps rotateTask from running after destruction and from holding
        // the activity through the handler queue.
        handler.removeCallbacks(rotateTask);
        super.onDestroy();
    }
}
