/*
 * Bottom sheet with save and cancel buttons; the PicSaveListener is fixed at construction, before
 * the views are bound. Save shows a fixed toast, calls onSave and then cancels the sheet, while
 * the cancel button only cancels it.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ToastUtils2;

public class PicSaveDialog extends BottomSheetDialog {

    private PicSaveListener listener;

    public PicSaveDialog(@NonNull Context context, PicSaveListener listener) {
        super(context);
        // Assigned before binding so the listener is already in place by the time any click can
        // reach onViewClicked.
        this.listener = listener;
        setContentView(R.layout.dialog_save_picture);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_save, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                ToastUtils2.show(getContext(),"保存图片");
                listener.onSave();
                // Dialog.cancel runs any OnCancelListener registered on the dialog before it
                // dismisses, so callers watching for cancellation also hear about a completed
                // save.
                cancel();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
        }
    }

    public interface PicSaveListener{
        void onSave();
    }

}
