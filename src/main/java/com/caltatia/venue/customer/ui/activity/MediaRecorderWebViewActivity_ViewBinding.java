/*
 * Binds MediaRecorderWebViewActivity's WebView, its root container and its progress bar to the
 * activity's fields, and clears them again on unbind. No click listeners are installed.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MediaRecorderWebViewActivity_ViewBinding implements Unbinder {
    private MediaRecorderWebViewActivity target;

    @UiThread
    public MediaRecorderWebViewActivity_ViewBinding(MediaRecorderWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaRecorderWebViewActivity_ViewBinding(MediaRecorderWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class. The activity's
        // onDestroy removes the WebView from the root bound here.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", ViewGroup.class);
        target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaRecorderWebViewActivity target = this.target;
        // The target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.rlRootview = null;
        target.pbWebview = null;
    }
}
