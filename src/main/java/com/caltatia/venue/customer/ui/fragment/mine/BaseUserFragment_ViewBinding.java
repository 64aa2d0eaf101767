/*
 * Binds the list wrapper view of a BaseUserFragment from the inflated layout and clears it again
 * on unbind.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.ListWrapperView;

public class BaseUserFragment_ViewBinding implements Unbinder {
  private BaseUserFragment target;

  @UiThread
  public BaseUserFragment_ViewBinding(BaseUserFragment target, View source) {
    this.target = target;

    // Fails when the layout lacks view_list or that view is not a ListWrapperView, and the message
    // names the field.
    target.listWrapperView = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'listWrapperView'", ListWrapperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUserFragment target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listWrapperView = null;
  }
}
