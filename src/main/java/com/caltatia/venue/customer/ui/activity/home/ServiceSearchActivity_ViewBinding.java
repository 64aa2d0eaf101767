/*
 * Connects ServiceSearchActivity to its layout: the constructor looks up each required view by id
 * inside source and assigns it to the matching field. It also attaches debounced click listeners
 * to tv_delete, iv_close and iv_delete, and all three forward to onViewClicked. unbind reverses
 * this, clearing the fields and removing the listeners, and may run only once.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.CustomViewPager;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;

public class ServiceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks bindings that are already cleared.
   */
  private ServiceSearchActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvDelete;

  private View viewIvDelete;

  private View viewIvClose;

  @UiThread
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
    // Without an explicit source, ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or has
    // the wrong type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvHistoricalsearch = Utils.findRequiredViewAsType(source, R.id.tv_historicalsearch, "field 'tvHistoricalsearch'", TextView.class);
    target.tagHistorical = Utils.findRequiredViewAsType(source, R.id.tfl_historical, "field 'tagHistorical'", TagFlowLayout.class);
    target.clHistorical = Utils.findRequiredViewAsType(source, R.id.cl_historical, "field 'clHistorical'", ConstraintLayout.class);
    target.tabHead = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tabHead'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", CustomViewPager.class);
    target.clData = Utils.findRequiredViewAsType(source, R.id.cl_data, "field 'clData'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSearchActivity target = this.target;
    // A second unbind call throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvHistoricalsearch = null;
    target.tagHistorical = null;
    target.clHistorical = null;
    target.tabHead = null;
    target.vpData = null;
    target.clData = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
