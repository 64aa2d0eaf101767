/*
 * Bottom input dialog for a barrage message; the send button passes the current text to an
 * OnSendListener. Sending neither clears the input nor dismisses the dialog, so callers use
 * clearInput and dismiss as needed.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.caltatia.venue.customer.R;

/**
 * @describe 弹幕输入对话框
 */

public final class SendBarrageDialog extends BaseBottomDialog {
  private OnSendListener listener;
  private EditText inputView;

  public SendBarrageDialog(Context context) {
    super(context);
  }

  public void setListener(OnSendListener listener) {
    this.listener = listener;
  }

  public void clearInput() {
    inputView.setText("");
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_competition_live_send_barrage;
  }

  @Override
  public void initViews(View view) {
    inputView = (EditText) view.findViewById(R.id.et_content);

    Button sendButton = (Button) view.findViewById(R.id.btn_send);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The text is passed untrimmed, so it may be empty or contain only whitespace.
          listener.onClick(v, inputView.getText().toString());
        }
      }
    });
  }

  public interface OnSendListener {
    void onClick(View v, String content);
  }
}
