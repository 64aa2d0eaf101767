/*
 * Binds HomeFragment's fields to views in the inflated layout and sends taps on the city, Sao and
 * search views to the fragment's handler methods. The parent binding runs first, then this
 * constructor fills the fragment's own fields and attaches the click listeners. unbind() undoes
 * this in reverse: it clears this class's fields, detaches the listeners and finally lets the
 * parent release its own bindings. The three clicked views are also kept in private fields because
 * unbind() still needs them after the fragment's fields are nulled.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.multi.MultiLayoutFragment_ViewBinding;
import com.caltatia.venue.customer.ui.views.StatusView;

public final class HomeFragment_ViewBinding extends MultiLayoutFragment_ViewBinding {
  private HomeFragment target;

  private View viewTvCity;

  private View viewIbSao;

  private View viewTvSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolBar'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the listener goes on the same
    // view instance the fragment holds.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches
    // onCityClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityClicked();
      }
    });
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_sao, "field 'ibSao' and method 'onSaoClick'");
    target.ibSao = Utils.castView(view, R.id.ib_sao, "field 'ibSao'", ImageButton.class);
    viewIbSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means the binding was already released, so a second unbind() throws instead of
    // touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.llToolBar = null;
    target.tvCity = null;
    target.tvWeather = null;
    target.ibSao = null;
    target.tvSearch = null;
    target.recyclerView = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIbSao.setOnClickListener(null);
    viewIbSao = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    // The parent is released last, after this class has cleared everything it set up.
    super.unbind();
  }
}
