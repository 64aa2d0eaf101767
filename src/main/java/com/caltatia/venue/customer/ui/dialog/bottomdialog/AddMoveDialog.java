/*
 * Bottom sheet with two choices and a cancel row, passing picture and sound taps to an
 * AddMoveListener set later through setListener. Choosing picture or sound leaves the sheet open,
 * so the listener has to close it if needed; only cancel dismisses it here.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;

public class AddMoveDialog extends BottomSheetDialog {

    /**
     * Null until setListener is called; while null, onViewClicked ignores every tap.
     */
    private AddMoveListener listener;

    /**
     * setContentView must come before ButterKnife.bind so that tv_pic, tv_sound and tv_cancel
     * already exist in the window when the click handlers are attached.
     */
    public AddMoveDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_move);
        ButterKnife.bind(this);
        setCancelable(true);
    }

    @OnClick({R.id.tv_pic, R.id.tv_sound, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_pic:
                    listener.onPicClick();
                    break;
                case R.id.tv_sound:
                    listener.onSoundClick();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public void setListener(AddMoveListener listener) {
        this.listener = listener;
    }

    public interface AddMoveListener {
        void onPicClick();

        void onSoundClick();
    }
}
