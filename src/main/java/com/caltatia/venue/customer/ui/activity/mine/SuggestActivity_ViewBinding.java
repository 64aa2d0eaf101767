/*
 * Wires the suggestion screen's views and click handlers into a SuggestActivity, and undoes that
 * wiring later. The constructor looks up each required view in the source tree, casts it, and
 * stores it in the activity's fields. It then attaches debounced listeners to the pick and submit
 * buttons. unbind clears those fields and detaches both listeners, using the two View fields to
 * reach the clicked views again after the constructor has finished.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Holds the pick button so unbind can detach its listener.
   */
  private View view2131297029;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131296422;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Binds against the activity's whole window, so every id must be found somewhere under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // fails at bind time rather than later.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerViewCompat.class);
    target.pll = Utils.findRequiredViewAsType(source, R.id.progresslinearlayout, "field 'pll'", ProgressLinearLayout.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", TextView.class);
    target.tvNumPic = Utils.findRequiredViewAsType(source, R.id.tv_num_pic, "field 'tvNumPic'", TextView.class);
    // The pick button is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_pick, "field 'ibPick' and method 'clickPick'");
    target.ibPick = Utils.castView(view, R.id.ib_pick, "field 'ibPick'", ImageButton.class);
    view2131297029 = view;
    // DebouncingOnClickListener drops repeat taps that arrive together, so clickPick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPick();
      }
    });
    // Submit has no field on the activity; only its listener and the stored view are kept.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvImg = null;
    target.pll = null;
    target.etSuggest = null;
    target.tvNum = null;
    target.tvNumPic = null;
    target.ibPick = null;

    // Both listeners are removed before the stored views are dropped.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
