/*
 * ButterKnife binder for `BaseListManager`: it looks up `R.id.rv` and `R.id.progressframelayout`
 * under `source` and stores them into the target's `rv` and `pfl` fields. `unbind` clears both
 * fields and the target reference.
 */
package com.caltatia.venue.customer.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class BaseListManager_ViewBinding implements Unbinder {
  private BaseListManager target;

  @UiThread
  public BaseListManager_ViewBinding(BaseListManager target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with the quoted field name if the view is absent or of the
    // wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerViewCompat.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.progressframelayout, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListManager target = this.target;
    // A second `unbind` call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pfl = null;
  }
}
