/*
 * Wires BaseYqOpeActivity2 to its layout. The constructor looks up six view fields by id and sends
 * debounced clicks on the venue row and the next button to onViewClicked. unbind clears the fields
 * and detaches both listeners, and throws if called a second time.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BaseYqOpeActivity2_ViewBinding implements Unbinder {
  private BaseYqOpeActivity2 target;

  /**
   * Both clickable views are held so unbind can remove their listeners.
   */
  private View viewNext;

  private View viewVenue;

  @UiThread
  public BaseYqOpeActivity2_ViewBinding(BaseYqOpeActivity2 target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseYqOpeActivity2_ViewBinding(final BaseYqOpeActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with a message naming the field.
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.switchPhone = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'switchPhone'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_venue, "method 'onViewClicked'");
    viewVenue = view;
    // Both listeners call the same onViewClicked, which tells the venue row from the next button
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseYqOpeActivity2 target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenue = null;
    target.tvDate = null;
    target.tvTime = null;
    target.etIntro = null;
    target.tvNumber = null;
    target.switchPhone = null;

    // Listeners are removed so the views stop referring to the activity through them.
    viewVenue.setOnClickListener(null);
    viewVenue = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
