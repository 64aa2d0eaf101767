/*
 * Bottom sheet offering two options reported to SexListener as an int: tv_man gives 0 and tv_woman
 * gives 1. Picking an option leaves the sheet open; cancel, the back button or a touch outside
 * closes it.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;

public class SexDialog extends BottomSheetDialog {

    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    /**
     * Null until setListener; while null, every tap in onViewClicked is ignored.
     */
    private SexListener listener;

    public SexDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_sex);
        ButterKnife.bind(this);
        setCancelable(true);
        // Together with setCancelable(true), a tap outside the sheet closes it without calling the
        // listener.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_man:
                    // Example: tapping tv_woman calls onSexSelected(1), and the sheet stays
                    // visible until the listener or the user closes it.
                    listener.onSexSelected(0);
                    break;
                case R.id.tv_woman:
                    listener.onSexSelected(1);
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public void setListener(SexListener listener) {
        this.listener = listener;
    }

    public interface SexListener {
        void onSexSelected(int sex);
    }
}
