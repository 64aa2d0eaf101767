/*
 * Binds the icon and name views of one sports list row into the view holder's fields, and clears
 * them again on unbind. A second unbind throws because the stored target is already null.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class EditMySportDialog$SportsAdapter$SportViewHolder_ViewBinding implements Unbinder {
  private EditMySportDialog.SportsAdapter.SportViewHolder target;

  @UiThread
  public EditMySportDialog$SportsAdapter$SportViewHolder_ViewBinding(EditMySportDialog.SportsAdapter.SportViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the row layout with these types, or the lookup throws an error
    // naming the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMySportDialog.SportsAdapter.SportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
