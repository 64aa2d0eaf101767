/*
 * Shows a bottom sheet with save and cancel buttons inside a DialogFragment and reports a save tap
 * through SaveListener. onCreateDialog builds the inner dialog, whose buttons read the fragment's
 * listener and close the fragment itself, not just the dialog.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;

import com.caltatia.venue.customer.R;

/**
 * 保存图片
 */
public final class SavePictureDialogFragment extends DialogFragment {

    /**
     * Held only in this instance and not saved in arguments, so a fragment recreated by the system
     * has no listener and save then only closes the sheet.
     */
    private SaveListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SavePictureDialog(getActivity());
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    private class SavePictureDialog extends BaseBottomDialog {

        public SavePictureDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_save_picture;
        }

        @Override
        public void initViews(View view) {
            Button button_save = (Button) view.findViewById(R.id.btn_save);
            Button button_cancel = (Button) view.findViewById(R.id.btn_cancel);

            button_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick();
                    }
                    // Dismisses through the fragment even after its state was saved, so the sheet
                    // closes whether or not a listener ran.
                    dismissAllowingStateLoss();
                }
            });

            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }


    public interface SaveListener {
        /**
         * 保存图片
         */
        void onClick();
    }
}
