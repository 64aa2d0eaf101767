/*
 * Binds a VenueAppendCommentDialog to its layout. The publish view is stored in tvPublish and also
 * gets a debounced click listener that calls onPublishClick, and the content field is stored in
 * etContent. unbind clears both fields and the listener, and may run only once.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class VenueAppendCommentDialog_ViewBinding implements Unbinder {
    private VenueAppendCommentDialog target;

    private View v;

    @UiThread
    public VenueAppendCommentDialog_ViewBinding(final VenueAppendCommentDialog target, View source) {
        this.target = target;

        View view;
        // The publish view is looked up once and cast separately, because one view serves both the
        // field and the click method; castView stops binding if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onPublishClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        v = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPublishClick();
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        VenueAppendCommentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPublish = null;
        target.etContent = null;

        v.setOnClickListener(null);
        v = null;
    }
}
