/*
 * Wires SocialActivity's back icon to onViewClicked through a debouncing listener and removes that
 * listener on unbind. The activity has no bound fields, so the clicked view is the only thing
 * stored.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class SocialActivity_ViewBinding implements Unbinder {
    private SocialActivity target;

    /**
     * Kept so that unbind can drop the listener, which holds a reference to the activity.
     */
    private View backButton;

    @UiThread
    public SocialActivity_ViewBinding(SocialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialActivity_ViewBinding(final SocialActivity target, View source) {
        this.target = target;

        // Throws if the layout has no iv_back.
        backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // A repeat click is ignored until the main thread has run once more, so a quick double tap
        // calls finish only once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws.
        this.target = null;


        backButton.setOnClickListener(null);
        backButton = null;
    }
}
