/*
 * Connects MyWalletActivity to its layout by looking up its three text fields and five clickable
 * views. Each click goes through a debouncing listener to onViewClicked. The clickable views are
 * kept in fields only so that unbind can detach their listeners and clear every reference.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, and the message names
    // the field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClicked'");
    cashView = view;
    // The debouncing listener drops a click that arrives immediately after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure_details, "method 'onViewClicked'");
    expenditureDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_record, "method 'onViewClicked'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  private View cashView;
  private View expenditureDetailsView;
  private View cashRecordView;
  private View bankCardView;
  private View rankView;

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvRank = null;
    target.tvPoint = null;

    // Listeners are removed before the fields are cleared so the views no longer reference the
    // activity.
    cashView.setOnClickListener(null);
    cashView = null;
    expenditureDetailsView.setOnClickListener(null);
    expenditureDetailsView = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
