/*
 * Binds the three filter tabs of FilterVenueActivity as TextViews and hooks the search view to
 * clickSearch. Each tab passes the clicked view to onFilterTabClick, which tells the tabs apart by
 * id. Every click goes through a debouncing listener. unbind nulls the tab fields, detaches all
 * four listeners and throws if it is called twice.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class FilterVenueActivity_ViewBinding implements Unbinder {
    private FilterVenueActivity target;

    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread public FilterVenueActivity_ViewBinding(FilterVenueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public FilterVenueActivity_ViewBinding(final FilterVenueActivity target, View source) {
        this.target = target;

        // This local shadows the view field, which is why the search view is stored through
        // this.view further down.
        View view;
        view = Utils.findRequiredView(source, R.id.rb_order_type, "field 'tvOrderType' and method 'onFilterTabClick'");
        target.tvOrderType = Utils.castView(view, R.id.rb_order_type, "field 'tvOrderType'", TextView.class);
        // The tab views are kept in view2 to view4 so unbind can detach their listeners.
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sport_type, "field 'tvSportType' and method 'onFilterTabClick'");
        target.tvSportType = Utils.castView(view, R.id.rb_sport_type, "field 'tvSportType'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_business_city, "field 'tvBusinessCity' and method 'onFilterTabClick'");
        target.tvBusinessCity = Utils.castView(view, R.id.rb_business_city, "field 'tvBusinessCity'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
        // The field, not the local, keeps the search view for unbind.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickSearch();
            }
        });
    }

    @Override public void unbind() {
        FilterVenueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderType = null;
        target.tvSportType = null;
        target.tvBusinessCity = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        // No local exists in unbind, so this refers to the field holding the search view.
        view.setOnClickListener(null);
        view = null;
    }
}
