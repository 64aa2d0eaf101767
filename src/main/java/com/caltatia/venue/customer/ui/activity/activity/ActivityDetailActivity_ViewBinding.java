/*
 * Binds an ActivityDetailActivity's web view, tip row, status and text views by id, and attaches
 * debouncing click listeners to the status view and the venue view button. Those listeners call
 * onStatusClick and onViewClick. The one-argument constructor uses the window's decor view as the
 * source. unbind clears the fields and listeners and can run only once.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class ActivityDetailActivity_ViewBinding implements Unbinder {
    private ActivityDetailActivity target;

    /**
     * Kept so unbind can remove the click listener; the activity's own tvStatus field is nulled
     * there as well.
     */
    private View statusView;
    private View viewButton;

    @UiThread
    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llStartTimeTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llStartTimeTip'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvStartTip'", TextView.class);
        // The status view is looked up once and serves as both the tvStatus field and the
        // onStatusClick target, so a missing id fails with a message naming both.
        View view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onStatusClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        statusView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStatusClick();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_title_label = Utils.findRequiredViewAsType(source, R.id.tv_title_label, "field 'tv_title_label'", TextView.class);
        // The tv_view button has no field in the activity and is bound only for onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_view, "method 'onViewClick'");
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.llStartTimeTip = null;
        target.tvStartTime = null;
        target.tvStartTip = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.tv_title_label = null;

        // Removing both listeners stops clicks from reaching the activity after unbind. This
        // relies on the constructor having set both views.
        statusView.setOnClickListener(null);
        statusView = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
