/*
 * Binds VenueListActivity's annotated fields to views found by id and wires four click targets to
 * its handler methods through DebouncingOnClickListener. The constructor does all the binding.
 * unbind undoes it once: it nulls the fields, detaches the listeners, and throws if called again.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class VenueListActivity_ViewBinding implements Unbinder {
    private VenueListActivity target;

    /**
     * Kept only so that unbind can remove the listeners set in the constructor.
     */
    private View viewTvCity;
    private View viewIvBack;
    private View viewIvLocation;
    private View viewRlSearch;

    @UiThread
    public VenueListActivity_ViewBinding(VenueListActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenueListActivity_ViewBinding(final VenueListActivity target, View source) {
        this.target = target;

        View view;
        // The Utils lookups throw when the id is missing or the view has the wrong type; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onCityClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClicked();
            }
        });
        target.rvSportTypesHor = Utils.findRequiredViewAsType(source, R.id.rv_sport_types_hor, "field 'rvSportTypesHor'", RecyclerView.class);
        target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClick'");
        viewIvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClicked'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind fails at once instead of touching
        // already-nulled views.
        VenueListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvCity = null;
        target.rvSportTypesHor = null;
        target.viewList = null;
        target.rv = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
    }
}
