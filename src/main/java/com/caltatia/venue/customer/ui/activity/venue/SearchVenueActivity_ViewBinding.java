/*
 * ButterKnife binder that fills the four annotated view fields of SearchVenueActivity from a root
 * view and clears them on unbind. findRequiredViewAsType fails if a view id is missing or has the
 * wrong type.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public final class SearchVenueActivity_ViewBinding implements Unbinder {
    private SearchVenueActivity target;

    @UiThread
    public SearchVenueActivity_ViewBinding(SearchVenueActivity target) {
        // Without an explicit source, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchVenueActivity_ViewBinding(SearchVenueActivity target, View source) {
        this.target = target;

        target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHotSearch'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressFrameLayout, "field 'progressFrameLayout'", ProgressFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchVenueActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHotSearch = null;
        target.tagFlowLayout = null;
        target.progressFrameLayout = null;
        target.recyclerView = null;
    }
}
