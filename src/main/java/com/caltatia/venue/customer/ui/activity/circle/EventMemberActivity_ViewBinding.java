/*
 * Binds the single RecyclerView of EventMemberActivity's layout to its rvMembers field and clears
 * it on unbind. The lookup throws if the id is missing, and a second unbind throws because target
 * is already null.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class EventMemberActivity_ViewBinding implements Unbinder {
  private EventMemberActivity target;

  @UiThread
  public EventMemberActivity_ViewBinding(EventMemberActivity target) {
    // Searches the whole window's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMemberActivity_ViewBinding(EventMemberActivity target, View source) {
    this.target = target;

    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;
  }
}
