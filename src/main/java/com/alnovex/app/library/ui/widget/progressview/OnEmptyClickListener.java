/*
 * Callback the helper's empty view runs when it is tapped.
 */
package com.alnovex.app.library.ui.widget.progressview;

/**
 * <p>说明: 空视图点击回调</p>
 */
public interface OnEmptyClickListener {
    void onEmptyClick();
}
