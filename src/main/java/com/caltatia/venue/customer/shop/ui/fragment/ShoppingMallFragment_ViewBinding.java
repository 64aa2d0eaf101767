/*
 * Binds ShoppingMallFragment's views for Butter Knife: it finds tv_city and tv_search in the
 * inflated layout, stores tv_city in the fragment's tvCity field, and sends debounced clicks on
 * them to onCityClicked and onSearchClick. unbind undoes this and then runs the parent binding's
 * unbind.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.multi.MultiLayoutFragment_ViewBinding;

public class ShoppingMallFragment_ViewBinding extends MultiLayoutFragment_ViewBinding {
    private ShoppingMallFragment target;

    private View cityView;
    private View searchView;

    @UiThread
    public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
        // The parent binding runs first, before this class touches any view.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and this text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onCityClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityClicked();
            }
        });
        // tv_search gets only a click handler; no fragment field is assigned for it.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingMallFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;

        cityView.setOnClickListener(null);
        cityView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        super.unbind();
    }
}
