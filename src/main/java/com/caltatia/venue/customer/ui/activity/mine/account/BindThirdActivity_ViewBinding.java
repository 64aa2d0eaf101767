/*
 * Connects BindThirdActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each required view by id in the source view (the
 * window's decor view in the one-argument form) and casts it into the matching field. For the five
 * clickable ids it installs a DebouncingOnClickListener that forwards to onViewClicked. It keeps
 * its own references to the clicked views so unbind can clear their listeners after nulling the
 * activity's fields, and a second unbind throws IllegalStateException.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BindThirdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private BindThirdActivity target;

  /**
   * Clickable views are kept here because tv_agreement and iv_back have no field on the activity,
   * and unbind needs each of them to remove its listener.
   */
  private View tvCodeView;

  private View tvAgreeView;

  private View btnBindView;

  private View tvAgreementView;

  private View ivBackView;

  @UiThread
  public BindThirdActivity_ViewBinding(BindThirdActivity target) {
    // Binds against the decor view, so any id anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThirdActivity_ViewBinding(final BindThirdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time, with the quoted
    // description naming the field, rather than later as a null field.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtAccount'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks, so a fast double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id only carries a click handler, so the view is stored locally but not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail on the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtCode = null;
    target.tvCode = null;
    target.edtPassword = null;
    target.tvAgree = null;
    target.btnBind = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
