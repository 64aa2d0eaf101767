/*
 * Binds RegisterActivity's views and listeners for ButterKnife: the constructor looks up each
 * required view by id in the source view, assigns the activity's fields, and routes clicks to
 * onViewClicked and the password-eye toggle to onEyeChecked. It keeps its own reference to every
 * view given a listener so unbind can remove them. unbind clears the fields and listeners and
 * works once; later calls throw.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; null means the bindings were already cleared.
   */
  private RegisterActivity target;

  /**
   * Views holding listeners, kept so unbind can detach them; cb_eye and tv_agreement have no
   * matching activity field.
   */
  private View viewTvCode;

  private View viewTvAgree;

  private View viewTvAgreement;

  private View viewCbEye;

  private View viewBtnRegister;

  private View viewIvBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here at bind time instead of later on use.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtAccount'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The debouncing wrapper keeps rapid repeated clicks from reaching onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_eye, "method 'onEyeChecked'");
    viewCbEye = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEyeChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtCode = null;
    target.tvCode = null;
    target.edtPassword = null;
    target.tvAgree = null;
    target.btnRegister = null;

    // Removing each listener stops the views from calling back into the activity after unbind.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    ((CompoundButton) viewCbEye).setOnCheckedChangeListener(null);
    viewCbEye = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
