/*
 * Connects BuyCardListActivity's annotated fields to the views in a layout, in the Butter Knife
 * binding style. The constructor looks up each required view by id, casts it and stores it on the
 * activity, and gives the buy view a debouncing click listener that calls onViewClicked. unbind
 * reverses this by nulling every field and removing that listener. It can run once; after that the
 * stored target is null, and a second call throws.
 */
package com.caltatia.venue.customer.associator.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class BuyCardListActivity_ViewBinding implements Unbinder {
  private BuyCardListActivity target;

  /**
   * Kept separately so that unbind can detach the click listener after the activity's tvBuy field
   * has been cleared.
   */
  private View buyView;

  @UiThread
  public BuyCardListActivity_ViewBinding(BuyCardListActivity target) {
    // With no root given, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardListActivity_ViewBinding(final BuyCardListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the description string
    // names the field in that error.
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
    target.recyclerCardList = Utils.findRequiredViewAsType(source, R.id.recycler_card_list, "field 'recyclerCardList'", RecyclerView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'ivEmptyView'", ImageView.class);
    // The buy view is looked up once and used both for the tvBuy field and for the click handler,
    // so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    // Butter Knife's debouncing listener forwards clicks through doClick while filtering rapid
    // repeats, so one burst of taps does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.tvScopeOfUse = Utils.findRequiredViewAsType(source, R.id.tv_scope_of_use, "field 'tvScopeOfUse'", TextView.class);
    target.tvScopeTitle = Utils.findRequiredViewAsType(source, R.id.tv_scope_title, "field 'tvScopeTitle'", TextView.class);
    target.tvAvailableVenues = Utils.findRequiredViewAsType(source, R.id.tv_available_venues, "field 'tvAvailableVenues'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfl = null;
    target.recyclerCardList = null;
    target.tvCardType = null;
    target.tvUseTime = null;
    target.tvArea = null;
    target.tvDescription = null;
    target.ivEmptyView = null;
    target.tvBuy = null;
    target.tvUseRule = null;
    target.tvScopeOfUse = null;
    target.tvScopeTitle = null;
    target.tvAvailableVenues = null;
    target.tvDetailTitle = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
