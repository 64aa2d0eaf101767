/*
 * Fills the activity's counter and edit-text fields from the layout by id and clears them again on
 * unbind; no listener is attached here, because AbstractActivity adds its own text watcher.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

/**
 * Created to : 签名编辑
 */

public class AbstractActivity_ViewBinding implements Unbinder {
  private AbstractActivity target;

  @UiThread
  public AbstractActivity_ViewBinding(AbstractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractActivity_ViewBinding(AbstractActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent from source or the view has a different
    // class.
    target.tvAbstractNumber = Utils.findRequiredViewAsType(source, R.id.tv_abstract_number, "field 'tvAbstractNumber'", TextView.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbstractNumber = null;
    target.etAbstract = null;
  }
}
