/*
 * Binds LoginRetrievePasswordActivity's phone and code fields, clear icon, get-code label, confirm
 * button and slider view from a layout. Clicks on the icon, the label and the button go through
 * debouncing listeners to the activity's shared onViewClicked switch. Construction must run on the
 * UI thread once the content view exists, since each lookup is required. unbind nulls all six
 * fields, detaches the three listeners and throws if called again.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.DragImageView;

public class LoginRetrievePasswordActivity_ViewBinding implements Unbinder {
  private LoginRetrievePasswordActivity target;

  private View ivClearView;

  private View tvGetCodeView;

  private View btSureView;

  @UiThread
  public LoginRetrievePasswordActivity_ViewBinding(LoginRetrievePasswordActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRetrievePasswordActivity_ViewBinding(final LoginRetrievePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The raw view is saved so unbind can detach its listener after the target field is cleared.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is bt_sure while the id is bt_ensure; the quoted text only names the field in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'bt_sure' and method 'onViewClicked'");
    target.bt_sure = Utils.castView(view, R.id.bt_ensure, "field 'bt_sure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // drag_view gets no click listener here; its events arrive through the listener the activity
    // passes to setInit.
    target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DragImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRetrievePasswordActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClear = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.bt_sure = null;
    target.drag_view = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // above.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
