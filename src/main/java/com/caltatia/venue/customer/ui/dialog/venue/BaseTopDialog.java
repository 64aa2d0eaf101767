/*
 * Base for dialogs pinned to the top of the screen. The constructor sets the window to top
 * gravity, full display width and content-wrapping height, then inflates the subclass layout,
 * binds its views and calls the subclass hooks. All of this runs inside the constructor, so
 * getLayoutId and initViews execute before any subclass field initializer or constructor body.
 * Their implementations must not depend on that state.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.caltatia.venue.customer.R;

/**
 * 顶部对话框基类
 * <p>
 */

public abstract class BaseTopDialog extends Dialog {

    protected Context context;

    public BaseTopDialog(Context context) {
        // Without an explicit theme, the bottom_in_out_dialog_style resource is used.
        this(context, R.style.bottom_in_out_dialog_style);
    }

    public BaseTopDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.TOP);
            Rect rect = new Rect();
            View view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 宽度铺满屏幕
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            attributes.width = displayMetrics.widthPixels;
            window.setAttributes(attributes);
        }

        //这样就能拿到填充完成后的view
        View view = LayoutInflater.from(this.getContext()).inflate(getLayoutId(), null);
        // Binding happens before setContentView and initViews, so annotated fields are already set
        // when initViews runs.
        ButterKnife.bind(this,view);
        this.setContentView(view);
        initViews(view);
        onContentReady();
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public void onContentReady() {
    }
}
