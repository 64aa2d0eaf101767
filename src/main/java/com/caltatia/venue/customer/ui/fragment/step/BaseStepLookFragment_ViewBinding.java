/*
 * Butter Knife view binding for BaseStepLookFragment. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and routes btn_go clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind clears those fields and the click listener. A
 * second call to unbind throws.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class BaseStepLookFragment_ViewBinding implements Unbinder {
  private BaseStepLookFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View btnGoView;

  @UiThread
  public BaseStepLookFragment_ViewBinding(final BaseStepLookFragment target, View source) {
    this.target = target;

    target.recycleHistory = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'recycleHistory'", RecyclerView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    View view;
    // The view is looked up once and used both for the btnGo field and for the click handler.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", TextView.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStepLookFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails fast instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleHistory = null;
    target.pfl = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.emptyView = null;
    target.tvEmptyTip = null;
    target.btnGo = null;

    // Detaching the listener stops a late click from calling onViewClicked on a fragment whose
    // views are gone.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
