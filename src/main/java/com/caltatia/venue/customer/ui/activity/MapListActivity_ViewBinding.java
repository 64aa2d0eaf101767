/*
 * Binds MapListActivity's filter lists, map view and transit labels to its fields, and sends
 * clicks on two filter containers to the activity's onViewClicked. Views are looked up under a
 * root, which by default is the decor view. The two clickable containers are kept so that unbind
 * can detach their listeners before the activity's fields are nulled. unbind works once, and a
 * second call throws.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltatia.venue.customer.R;

public class MapListActivity_ViewBinding implements Unbinder {
    private MapListActivity target;

    /**
     * The activity has no field for these two containers, so they are held here only for unbind.
     */
    private View kmContainer;
    private View typeContainer;

    @UiThread
    public MapListActivity_ViewBinding(MapListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapListActivity_ViewBinding(final MapListActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw and name the field from
        // the quoted text.
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
        target.rlvKm = Utils.findRequiredViewAsType(source, R.id.rlv_km, "field 'rlvKm'", RecyclerView.class);
        target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
        // Binding only stores the map view. No map lifecycle method is called here.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mIcBack = Utils.findRequiredViewAsType(source, R.id.iv_map_back, "field 'mIcBack'", ImageView.class);
        target.mTvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'mTvBus'", TextView.class);
        target.mTvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'mTvParking'", TextView.class);
        target.mTvSubway = Utils.findRequiredViewAsType(source, R.id.tv_subway, "field 'mTvSubway'", TextView.class);
        target.mLineSite = Utils.findRequiredViewAsType(source, R.id.lin_site, "field 'mLineSite'", LinearLayout.class);
        target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageButton.class);
        // Both containers share onViewClicked, which receives the clicked view so it can tell
        // rl_km from rl_type.
        kmContainer = Utils.findRequiredView(source, R.id.rl_km, "method 'onViewClicked'");
        kmContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        typeContainer = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
        typeContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second call throws instead of clearing
        // twice.
        MapListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKm = null;
        target.tvType = null;
        target.rlvType = null;
        target.rlvKm = null;
        target.rlCondition = null;
        target.mMapView = null;
        target.mIcBack = null;
        target.mTvBus = null;
        target.mTvParking = null;
        target.mTvSubway = null;
        target.mLineSite = null;
        target.mIvLocation = null;

        // Removing the listeners releases the references they hold to the activity.
        kmContainer.setOnClickListener(null);
        kmContainer = null;
        typeContainer.setOnClickListener(null);
        typeContainer = null;
    }
}
