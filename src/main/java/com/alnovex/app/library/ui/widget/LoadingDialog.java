/*
 * Shows a spinner alone on a transparent, title-less dialog that a touch outside does not close.
 */
package com.alnovex.app.library.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * <p>说明: 加载中对话框, 只显示一个转圈的进度条, 点击外部不消失</p>
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; the platform rejects a window feature request made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Null-checked because getWindow is declared nullable.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
