/*
 * Shows a centered prompt with an open button and a cancel button. The whole view is built in the
 * constructor, so its views exist as soon as the dialog object does. Callers chain setOpenListener
 * after construction. Tapping open hands the dialog to that listener, which decides whether to
 * dismiss it, while cancel dismisses the dialog directly.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class StepCountingGpsDialog extends Dialog {


    /**
     * Uses the bottom_in_out_dialog_style theme; the second constructor lets a caller supply a
     * different theme.
     */
    public StepCountingGpsDialog(@NonNull Context context) {
        super(context, R.style.bottom_in_out_dialog_style);
        initView(context);
    }

    public StepCountingGpsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private GpsOpenListener openListener;

    public StepCountingGpsDialog setOpenListener(GpsOpenListener openListener) {
        this.openListener = openListener;
        return this;
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_stepcounting_gps_dialog, null);
        TextView openTv = (TextView) view.findViewById(R.id.tv_opengps);
        TextView cencelTv = (TextView) view.findViewById(R.id.tv_cencelgps);
        TextView content = (TextView) view.findViewById(R.id.tv_content);

        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires without a null check, so setOpenListener must have been called before the
                // user can tap open; the dialog stays shown unless the listener dismisses it.
                openListener.onOpenGps(StepCountingGpsDialog.this);
            }
        });
        cencelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        this.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
    }


    public interface GpsOpenListener {
        void onOpenGps(StepCountingGpsDialog dialog);
    }

}
