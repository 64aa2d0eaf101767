/*
 * Binds a VenueOpenSiteQrCodeDialog to its layout. It stores the barcode image, code label, timer
 * tip and title label in the dialog's fields. It also adds debounced click listeners, so the tip
 * calls onRefreshClick and the close icon calls onCloseClick. unbind nulls every field and
 * detaches both listeners; the dialog's null checks on tvTip depend on that.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public final class VenueOpenSiteQrCodeDialog_ViewBinding implements Unbinder {
    private VenueOpenSiteQrCodeDialog target;

    private View tipView;
    private View closeView;

    @UiThread
    public VenueOpenSiteQrCodeDialog_ViewBinding(final VenueOpenSiteQrCodeDialog target, View source) {
        this.target = target;

        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivQrCode'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        View view;
        // The tip view is fetched once and then cast to TimerTextView, because it is both a field
        // and a click target; a view of another class fails the cast check.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onRefreshClick'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TimerTextView.class);
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRefreshClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        VenueOpenSiteQrCodeDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrCode = null;
        target.tvCode = null;
        target.tvTip = null;
        target.tvTitle = null;

        tipView.setOnClickListener(null);
        tipView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
