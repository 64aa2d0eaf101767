/*
 * Connects BindBankActivity to its layout. The five input and display views are looked up by id
 * and assigned to the activity's fields. The bank, city and commit views get click listeners that
 * all forward to onViewClicked, which then switches on the view id. These three views are also
 * kept here so unbind can detach their listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  private View viewBankType;

  private View viewBankCity;

  private View viewCommit;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'etBankUser'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tvBankCity'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_type, "method 'onViewClicked'");
    viewBankType = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "method 'onViewClicked'");
    viewBankCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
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
    BindBankActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankUser = null;
    target.etBankNo = null;
    target.etBankName = null;
    target.tvBankCity = null;
    target.tvBankName = null;

    viewBankType.setOnClickListener(null);
    viewBankType = null;
    viewBankCity.setOnClickListener(null);
    viewBankCity = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
