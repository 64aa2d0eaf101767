/*
 * Builds a popup menu from an existing view, where a click on any listed child first closes the
 * popup and then calls the listener.
 */
package com.alnovex.app.library.ui.widget;

import android.view.View;

import com.alnovex.app.library.ui.popup.CustomPopupWindow;

/**
 * <p>说明: 操作菜单 PopupWindow, 点击某个操作后先关闭自己再回调</p>
 */
public class ActionPopup extends CustomPopupWindow {

    protected ActionPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the popup under the anchor, left edges aligned.
     */
    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public static class Builder extends CustomPopupWindow.Builder<Builder> {

        /**
         * The context comes from the content view, which is also set as the popup content.
         */
        public Builder(View contentView) {
            super(contentView.getContext());
            setView(contentView);
        }

        public Builder setClickListener(View.OnClickListener listener, int... ids) {
            // Passing true for dismissFirst is what closes the popup before the listener runs.
            return setChildClickListener(listener, true, ids);
        }

        /**
         * Size defaults to wrap content unless setSize was called.
         */
        public ActionPopup build() {
            return apply(new ActionPopup(getContentView(), getWidth(), getHeight()));
        }
    }
}
