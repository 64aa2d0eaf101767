/*
 * Binds ShareLinkActivity's annotated fields and click handler to the views under a root view. The
 * constructor looks up six required views by id into the activity's fields. It attaches a
 * debouncing click listener to four share icons, each forwarding to onViewClicked, and keeps those
 * four views so unbind can detach their listeners. unbind nulls every field it set and may be
 * called only once.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareLinkActivity_ViewBinding implements Unbinder {
    private ShareLinkActivity target;

    private View wechatView;
    private View sinaView;
    private View coshowView;
    private View qqView;

    @UiThread
    public ShareLinkActivity_ViewBinding(ShareLinkActivity target) {
        // Without an explicit root, lookups run against the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareLinkActivity_ViewBinding(final ShareLinkActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // not of the given type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivAge = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", ImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        wechatView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
        // shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onViewClicked'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coshow, "method 'onViewClicked'");
        coshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareLinkActivity target = this.target;
        // A second unbind finds target already null and throws, which makes a double release
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivAge = null;
        target.tvCity = null;
        target.ivCode = null;
        target.ivHeader = null;
        target.lin1 = null;

        // Detaching the listeners drops their references to the activity, so a retained view
        // cannot keep it reachable.
        wechatView.setOnClickListener(null);
        wechatView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        coshowView.setOnClickListener(null);
        coshowView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
