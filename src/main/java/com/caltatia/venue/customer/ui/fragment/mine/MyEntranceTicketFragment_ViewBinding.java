/*
 * Connects MyEntranceTicketFragment's two @BindView fields to views in its inflated layout and
 * releases them again. The constructor looks up each view by id with Utils.findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyEntranceTicketFragment_ViewBinding implements Unbinder {
  private MyEntranceTicketFragment target;

  @UiThread
  public MyEntranceTicketFragment_ViewBinding(MyEntranceTicketFragment target, View source) {
    this.target = target;

    target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntranceTicketFragment target = this.target;
    // unbind works once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewList = null;
    target.rv = null;
  }
}
