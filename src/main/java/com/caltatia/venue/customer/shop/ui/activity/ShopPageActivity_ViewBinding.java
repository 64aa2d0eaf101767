/*
 * Connects a ShopPageActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores eight of them in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity: four title-bar views go to
 * onTitleViewClicked and three bottom actions go to onViewClicked. The seven clickable views are
 * also kept in private fields so that unbind can detach their listeners. Construction must run on
 * the UI thread once the views exist, and unbind may be called only once.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class ShopPageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, and unbind uses that null to detect a
   * repeated call.
   */
  private ShopPageActivity target;

  /**
   * These seven fields keep each view that received a click listener. Unbind can then clear the
   * listener even for views with no activity field, such as the shop-all, share and call views.
   */
  private View addAttentionView;

  private View backView;

  private View searchView;

  private View moreView;

  private View shopAllView;

  private View shareView;

  private View callView;

  @UiThread
  public ShopPageActivity_ViewBinding(ShopPageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPageActivity_ViewBinding(final ShopPageActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an exception whose message
    // includes the quoted field description.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'progressFrameLayout'", ProgressFrameLayout.class);
    target.tvShopNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopNameTitle'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_attention_title, "field 'tvAddAttention' and method 'onTitleViewClicked'");
    target.tvAddAttention = Utils.castView(view, R.id.tv_add_attention_title, "field 'tvAddAttention'", TextView.class);
    addAttentionView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four title views share onTitleViewClicked, so the activity must tell them apart by
        // the id of v.
        target.onTitleViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onTitleViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onTitleViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onTitleViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageButton.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleViewClicked(v);
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    // The three bottom actions have no activity field; the found view is kept only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_all, "method 'onViewClicked'");
    shopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_call, "method 'onViewClicked'");
    callView = view;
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
    ShopPageActivity target = this.target;
    // A second call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.statusView = null;
    target.progressFrameLayout = null;
    target.tvShopNameTitle = null;
    target.tvAddAttention = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.ivMore = null;
    target.llToolbar = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the activity.
    addAttentionView.setOnClickListener(null);
    addAttentionView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    shopAllView.setOnClickListener(null);
    shopAllView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
