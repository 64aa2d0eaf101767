/*
 * Extends the base binding with YqModifyActivity2's two extra fields, the venue arrow and the
 * venue row.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class YqModifyActivity2_ViewBinding extends BaseYqOpeActivity2_ViewBinding {
    private YqModifyActivity2 target;

    @UiThread
    public YqModifyActivity2_ViewBinding(YqModifyActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YqModifyActivity2_ViewBinding(YqModifyActivity2 target, View source) {
        // The base binding runs first and binds the inherited fields from the same root.
        super(target, source);

        this.target = target;

        target.ivVenueArrow = Utils.findRequiredViewAsType(source, R.id.iv_venue_arrow, "field 'ivVenueArrow'", ImageView.class);
        target.llVenue = Utils.findRequiredViewAsType(source, R.id.ll_venue, "field 'llVenue'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YqModifyActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVenueArrow = null;
        target.llVenue = null;

        // Clears this class's fields and its own target before the base unbind releases the
        // inherited bindings; a second call throws here before reaching the base.
        super.unbind();
    }
}
