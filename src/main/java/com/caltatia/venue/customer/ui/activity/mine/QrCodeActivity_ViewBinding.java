/*
 * Connects QrCodeActivity's light and cancel views to its ivLight field and click handlers, and
 * undoes those links in unbind.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View view2131296914;

  private View view2131296846;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onLight'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageButton.class);
    view2131296914 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so onLight runs
    // once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLight = null;

    // The listeners are removed so the views no longer call back into the activity.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
