/*
 * Looks up the two edit fields and their two containers in the source view and assigns them to
 * NicknameActivity; the one-argument constructor uses the window's decor view, so the content view
 * must already be set. unbind nulls those four fields and throws if it is called again.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, naming the field in
    // the error.
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.edtNicknamep = Utils.findRequiredViewAsType(source, R.id.edt_nicknamep, "field 'edtNicknamep'", EditText.class);
    target.liNickname = Utils.findRequiredViewAsType(source, R.id.li_nickname, "field 'liNickname'", LinearLayout.class);
    target.liNicknamep = Utils.findRequiredViewAsType(source, R.id.li_nicknamep, "field 'liNicknamep'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    // Stops a second unbind from running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickname = null;
    target.edtNicknamep = null;
    target.liNickname = null;
    target.liNicknamep = null;
  }
}
