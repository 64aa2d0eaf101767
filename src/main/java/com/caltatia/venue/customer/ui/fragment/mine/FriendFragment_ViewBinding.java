/*
 * Binds FriendFragment's list, swipe-refresh, progress and empty views from the inflated layout,
 * and clears all four on unbind.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has the wrong type, and the message names
    // the field being bound.
    target.rlvFriend = Utils.findRequiredViewAsType(source, R.id.rlv_friend, "field 'rlvFriend'", RecyclerViewCompat.class);
    target.sflFriend = Utils.findRequiredViewAsType(source, R.id.sfl_friend, "field 'sflFriend'", SwipeRefreshLayout.class);
    target.pfl_friend = Utils.findRequiredViewAsType(source, R.id.pfl_friend, "field 'pfl_friend'", ProgressLinearLayout.class);
    target.frameLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.frame_layout_empty, "field 'frameLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // Only one unbind is allowed; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.rlvFriend = null;
    target.sflFriend = null;
    target.pfl_friend = null;
    target.frameLayoutEmpty = null;
  }
}
