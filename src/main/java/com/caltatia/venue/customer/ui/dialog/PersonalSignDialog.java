/*
 * Personal-signature editor that reuses EditMyInfoDialog and supplies its own layout.
 */
package com.caltatia.venue.customer.ui.dialog;

import com.caltatia.venue.customer.R;

/**
 * @describe 个性签名编辑弹窗
 */
public final class PersonalSignDialog extends EditMyInfoDialog {
  @Override
  protected int getLayoutId() {
    return R.layout.dialog_edit_personal_sign;
  }
}
