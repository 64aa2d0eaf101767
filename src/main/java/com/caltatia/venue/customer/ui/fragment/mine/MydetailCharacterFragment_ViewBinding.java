/*
 * Connects MydetailCharacterFragment's five @BindView fields, four TextViews and the label
 * RecyclerViewCompat, to views in the fragment's layout, and clears them in unbind so the fragment
 * holds no view references afterwards.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

public class MydetailCharacterFragment_ViewBinding implements Unbinder {
  private MydetailCharacterFragment target;

  @UiThread
  public MydetailCharacterFragment_ViewBinding(MydetailCharacterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted field name goes into that error message. Lookups run in order, so the first
    // failure stops the rest from being bound.
    target.tvMydetailscharacterData = Utils.findRequiredViewAsType(source, R.id.tv_mydetailscharacter_data, "field 'tvMydetailscharacterData'", TextView.class);
    target.tvMydetailscharacterBirthday = Utils.findRequiredViewAsType(source, R.id.tv_mydetailscharacter_birthday, "field 'tvMydetailscharacterBirthday'", TextView.class);
    target.tvMydetailscharacterProfession = Utils.findRequiredViewAsType(source, R.id.tv_mydetailscharacter_profession, "field 'tvMydetailscharacterProfession'", TextView.class);
    target.tvMydetailscharacterFeeling = Utils.findRequiredViewAsType(source, R.id.tv_mydetailscharacter_feeling, "field 'tvMydetailscharacterFeeling'", TextView.class);
    target.rlMydetailscharacterLabel = Utils.findRequiredViewAsType(source, R.id.rl_mydetailscharacter_label, "field 'rlMydetailscharacterLabel'", RecyclerViewCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MydetailCharacterFragment target = this.target;
    // unbind works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMydetailscharacterData = null;
    target.tvMydetailscharacterBirthday = null;
    target.tvMydetailscharacterProfession = null;
    target.tvMydetailscharacterFeeling = null;
    target.rlMydetailscharacterLabel = null;
  }
}
