/*
 * Wires a SportWalkingFragment to its layout. The progress bar and the donate image each serve as
 * both a bound field and a click target, so each is found once, cast to its field type and given a
 * debouncing listener. The remaining text views are only bound. unbind clears every field and both
 * listeners, and throws if called a second time.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;

public final class SportWalkingFragment_ViewBinding implements Unbinder {
  private SportWalkingFragment target;

  /**
   * Both retained views exist only so that unbind can detach their listeners.
   */
  private View progressBarView;

  private View ivJuanView;

  @UiThread
  public SportWalkingFragment_ViewBinding(final SportWalkingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type for
    // the field and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.progressBar, "field \'progressBar\' and method \'onProgressBarClick\'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field \'progressBar\'", CircularProgressBar2.class);
    progressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProgressBarClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field \'tvCount\'", TextView.class);
    target.tvExpendCount = Utils.findRequiredViewAsType(source, R.id.tv_expend_count, "field \'tvExpendCount\'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field \'tvTotalCount\'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field \'tvDone\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_juan, "field \'ivDonateStep\' and method \'onDonateClick\'");
    target.ivDonateStep = Utils.castView(view, R.id.iv_juan, "field \'ivDonateStep\'", ImageView.class);
    ivJuanView = view;
    // Taps on the donate image are debounced before reaching onDonateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDonateClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportWalkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind throws instead of touching views
    // that were already released.
    this.target = null;

    target.progressBar = null;
    target.tvCount = null;
    target.tvExpendCount = null;
    target.tvTotalCount = null;
    target.tvDone = null;
    target.ivDonateStep = null;

    progressBarView.setOnClickListener(null);
    progressBarView = null;
    ivJuanView.setOnClickListener(null);
    ivJuanView = null;
  }
}
