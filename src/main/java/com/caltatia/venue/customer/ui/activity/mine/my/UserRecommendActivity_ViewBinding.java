/*
 * Binds the views and click handlers of UserRecommendActivity, looking each one up by id under a
 * root view, either the activity's decor view or one passed in. The two tab text views are stored
 * on the activity, and every bound view gets a debounced click listener that forwards to the
 * activity. unbind must run at most once: it clears the activity's fields and detaches every
 * listener.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class UserRecommendActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, so it also tells unbind whether the bindings
     * have already been cleared.
     */
    private UserRecommendActivity target;

    /**
     * The views are kept here so unbind can detach the listeners later, even after the activity's
     * fields are nulled.
     */
    private View hotTabView;
    private View activeTabView;

    private View headerSearchView;

    private View llSearchView;

    @UiThread
    public UserRecommendActivity_ViewBinding(UserRecommendActivity target) {
        // The window's decor view is the root, so every id below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRecommendActivity_ViewBinding(final UserRecommendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails on a missing id, and the description names what was being bound
        // so the error is readable.
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onTabClicked'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        hotTabView = view;
        // The debouncing base class drops repeated clicks that arrive before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both tabs call the same handler, so onTabClicked must tell them apart by the
                // clicked view's id.
                target.onTabClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onTabClicked'");
        target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
        activeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClicked(v);
            }
        });
        // Nothing is stored on the activity for this view; it only gets a click listener.
        view = Utils.findRequiredView(source, R.id.header_bar_search, "method 'onViewClick'");
        headerSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClick'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second call fails at the check above instead of
        // touching nulled views.
        this.target = null;

        target.tvHot = null;
        target.tvActive = null;

        // Removing the listener drops the anonymous class's reference to the activity, which would
        // otherwise stay reachable through the view.
        hotTabView.setOnClickListener(null);
        hotTabView = null;
        activeTabView.setOnClickListener(null);
        activeTabView = null;

        headerSearchView.setOnClickListener(null);
        headerSearchView = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
