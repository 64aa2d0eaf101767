/*
 * RelativeLayout exposing only loading and content. The helper hides the visible children for
 * loading and restores exactly those on showContent.
 */
package com.alnovex.app.library.ui.widget.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * <p>说明: 可切换 content / loading 状态的 RelativeLayout</p>
 */
public class ProgressRelativeLayout extends RelativeLayout {
    /**
     * Holds the record of hidden children, so showContent after showLoading restores them.
     */
    private final ProgressLayoutHelper helper = new ProgressLayoutHelper(this);

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        helper.showContent();
    }

    public void showLoading() {
        helper.showLoading();
    }
}
