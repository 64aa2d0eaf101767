/*
 * Bottom dialog offering male, female or cancel, which reports the choice to an
 * OnGenderSelectListener.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.caltatia.venue.customer.R;

public class GenderDialog extends BaseBottomDialog implements View.OnClickListener {

  private OnGenderSelectListener listener;

  public GenderDialog(Context context) {
    super(context);
  }

  @Override public void initViews(View view) {
    view.findViewById(R.id.tv_man).setOnClickListener(this);
    view.findViewById(R.id.tv_women).setOnClickListener(this);
    view.findViewById(R.id.ib_cancel).setOnClickListener(this);
  }

  @Override public int getLayoutId() {
    return R.layout.layout_bottom_gender_dialog;
  }

  public void setListener(OnGenderSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_man:
        // Without a listener the tap is ignored and the dialog stays open; with one, the listener
        // is told first and the dialog then dismisses.
        if (listener != null) {
          listener.onMaleSelected();
          dismiss();
        }
        break;
      case R.id.tv_women:
        if (listener != null) {
          listener.onFemaleSelected();
          dismiss();
        }
        break;
      // Cancel dismisses whether or not a listener is set.
      case R.id.ib_cancel:
        dismiss();
        break;
    }
  }

  public interface OnGenderSelectListener {

    void onMaleSelected();

    void onFemaleSelected();
  }
}
