/*
 * Connects the annotated fields of GoCommentActivity to views found by id, routes clicks on the
 * submit and pick buttons to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one accepts any root view.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails while
 * binding instead of later. Both click listeners are debounced, so rapid repeat taps do not all
 * reach the activity.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.alnovex.app.library.ui.widget.RatingBar;

public class GoCommentActivity_ViewBinding implements Unbinder {
  private GoCommentActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btnCommentView;

  private View ibPickView;

  @UiThread
  public GoCommentActivity_ViewBinding(GoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoCommentActivity_ViewBinding(final GoCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommentType = Utils.findRequiredViewAsType(source, R.id.rv_comment_type, "field 'rvCommentType'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCommentNumPic = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_pic, "field 'tvCommentNumPic'", TextView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_pick, "field 'ibPick' and method 'onViewClicked'");
    target.ibPick = Utils.castView(view, R.id.ib_pick, "field 'ibPick'", ImageButton.class);
    ibPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tvBooking'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", VenueLabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoCommentActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnComment = null;
    target.rvCommentType = null;
    target.tvCommentNum = null;
    target.etComment = null;
    target.tvCommentNumPic = null;
    target.rlvComment = null;
    target.ibPick = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvBooking = null;
    target.tvActivity = null;
    target.tvTicket = null;
    target.llLabel1 = null;
    target.ratingBar = null;
    target.tvCity = null;
    target.tvDistance = null;
    target.tvSportType = null;
    target.labelView = null;

    // Removing the listeners drops their references to the activity after unbind.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    ibPickView.setOnClickListener(null);
    ibPickView = null;
  }
}
