/*
 * Binds the view with id webview into ConsumerNoticeFragment.webView with ButterKnife and clears
 * that field on unbind.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ConsumerNoticeFragment_ViewBinding implements Unbinder {
    private ConsumerNoticeFragment target;

    @UiThread
    public ConsumerNoticeFragment_ViewBinding(ConsumerNoticeFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumerNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
