/*
 * Bottom dialog with camera, album and cancel choices, which reports the pick to an
 * OnPhotoSelectListener.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.caltatia.venue.customer.R;

public class PhotoDialog extends BaseBottomDialog implements View.OnClickListener {
    private OnPhotoSelectListener listener;

    public PhotoDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_img).setOnClickListener(this);
        view.findViewById(R.id.ib_cancel).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bottom_photo_dialog;
    }

    public void setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo:
                // A camera or album tap does nothing unless a listener is set; when one is, it is
                // told first and the dialog then dismisses.
                if (listener != null) {
                    listener.onPhotoSelected();
                    dismiss();
                }
                break;
            case R.id.tv_img:
                if (listener != null) {
                    listener.onAlbumSelected();
                    dismiss();
                }
                break;
            // Cancel dismisses whether or not a listener is set.
            case R.id.ib_cancel:
                dismiss();
                break;
        }
    }

    public interface OnPhotoSelectListener {
        void onPhotoSelected();

        void onAlbumSelected();
    }
}
