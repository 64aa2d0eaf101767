/*
 * Builds a bottom-anchored dialog that spans the screen, with content inflated from a layout the
 * subclass supplies. All setup runs in the constructor: initWindow makes the dialog cancelable and
 * pins the window to the bottom at full display width with wrap-content height. It then inflates
 * getLayoutId(), sets that view as content, and calls initViews and afterInit. onInit runs later,
 * from onCreate.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caltatia.venue.customer.R;

public abstract class BaseBottomDialog extends Dialog {

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    protected Context context;

    /**
     * Falls back to the shared bottom-in/out style when the caller gives no theme.
     */
    public BaseBottomDialog(Context context) {
        this(context, R.style.bottom_in_out_dialog_style);
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // initViews runs before this constructor returns, so a subclass's own field initializers
        // run after it and would overwrite any value initViews stored in those same fields.
        initWindow(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit();

    }

    public void onInit() {
    }

    private void initWindow(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect r = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The width comes from the default display's pixel width, not from a parent window, so
            // the dialog always spans the whole screen.
            wl.width = dm.widthPixels;

            window.setAttributes(wl);
        }
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        initViews(view);
        afterInit();
    }


    public void afterInit() {
    }
}
