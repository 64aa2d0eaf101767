/*
 * Wires BaseYqOpeActivity1 to its layout. The constructor looks up the seven view fields by id and
 * attaches debounced click listeners to four views, each forwarding to onViewClicked, which
 * switches on the view id. unbind undoes this: it clears the fields and the listeners and drops
 * the activity reference. It may be called only once.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BaseYqOpeActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A later unbind sees the null and throws.
   */
  private BaseYqOpeActivity1 target;

  /**
   * The clickable views are kept so unbind can detach their listeners without looking them up
   * again.
   */
  private View viewCircle;

  private View viewLevel;

  private View viewSportType;

  private View viewNext;

  @UiThread
  public BaseYqOpeActivity1_ViewBinding(BaseYqOpeActivity1 target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseYqOpeActivity1_ViewBinding(final BaseYqOpeActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.etYqName = Utils.findRequiredViewAsType(source, R.id.et_yq_name, "field 'etYqName'", EditText.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.etYqNum = Utils.findRequiredViewAsType(source, R.id.et_yq_num, "field 'etYqNum'", EditText.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_fee, "field 'radioGroup'", RadioGroup.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sport_type, "method 'onViewClicked'");
    viewSportType = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // on a row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onViewClicked'");
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "method 'onViewClicked'");
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button shares the same handler; onViewClicked routes it to validateInput by id.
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
    BaseYqOpeActivity1 target = this.target;
    // Guards against a second unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYqName = null;
    target.tvSportType = null;
    target.tvLevel = null;
    target.etYqNum = null;
    target.tvCircle = null;
    target.radioGroup = null;
    target.llFee = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which refer back
    // to the activity.
    viewSportType.setOnClickListener(null);
    viewSportType = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
