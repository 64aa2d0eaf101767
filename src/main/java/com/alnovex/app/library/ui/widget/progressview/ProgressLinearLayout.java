/*
 * LinearLayout that switches between content, loading, empty and error states through a shared
 * helper. The helper appends its own state views as extra children on first use and hides the
 * layout's visible children while a state view is shown.
 */
package com.alnovex.app.library.ui.widget.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * <p>说明: 可切换 content / loading / empty / error 状态的 LinearLayout</p>
 */
public class ProgressLinearLayout extends LinearLayout {
    /**
     * Built with this layout as host; nothing is added to the layout until a state method is first
     * called.
     */
    private final ProgressLayoutHelper helper = new ProgressLayoutHelper(this);

    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        helper.showContent();
    }

    public void showLoading() {
        helper.showLoading();
    }

    public void showEmpty() {
        helper.showEmpty();
    }

    public void showError(View.OnClickListener retryListener) {
        helper.showError(retryListener);
    }

    public void showError(String title, String content, View.OnClickListener retryListener) {
        helper.showError(title, content, retryListener);
    }
}
