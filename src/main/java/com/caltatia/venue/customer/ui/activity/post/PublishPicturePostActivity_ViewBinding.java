/*
 * Connects PublishPicturePostActivity to its layout. The constructor looks up the content field,
 * the location label and the grid in the given root view and assigns them to the activity's
 * fields. It then attaches debounced click listeners that call onLocationClick and onSendClick.
 * The clicked views are kept in fields so unbind can detach their listeners and clear every
 * reference it set; unbind may run only once.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PublishPicturePostActivity_ViewBinding implements Unbinder {
    private PublishPicturePostActivity target;

    private View locationView;
    private View sendView;

    @UiThread
    public PublishPicturePostActivity_ViewBinding(PublishPicturePostActivity target) {
        // The one-argument form binds against the activity window's decor view, so all four IDs
        // must exist in the content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPicturePostActivity_ViewBinding(final PublishPicturePostActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The location view is both a field and a click target, so one required lookup serves
        // both, and a missing view fails here with a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishPicturePostActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching cleared
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etContent = null;
        target.tvLocation = null;
        target.recyclerView = null;

        // Listeners are detached through the saved views because the target's fields were already
        // nulled above.
        locationView.setOnClickListener(null);
        locationView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
