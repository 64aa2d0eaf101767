/*
 * Bottom dialog built on BaseBottomDialog with three actions: change image, take photo and cancel.
 * Each choice closes the dialog, and the first two notify the optional StepShareListener before
 * closing it.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;

public class StepShareDialog extends BaseBottomDialog implements View.OnClickListener {

    private StepShareListener listener;

    public StepShareDialog(@NonNull Context context) {
        super(context);
    }

    public StepShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_step_share;
    }

    /**
     * Wires all three action views to this dialog's onClick, which tells them apart by id.
     */
    @Override
    public void initViews(View view) {
        view.findViewById(R.id.tv_change_image).setOnClickListener(this);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_image:
                // The listener is optional; with none set, both actions just close the dialog.
                if (listener != null) {
                    listener.onChangeImage();
                }
                dismiss();
                break;
            case R.id.tv_photo:
                if (listener != null) {
                    listener.onTakePhoto();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setListener(StepShareListener listener) {
        this.listener = listener;
    }

    public interface StepShareListener {

        void onChangeImage();

        void onTakePhoto();
    }
}
