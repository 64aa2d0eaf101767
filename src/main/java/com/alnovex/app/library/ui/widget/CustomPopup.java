/*
 * Builds a popup from a layout resource, where clicks on the listed children reach the listener
 * without closing the popup.
 */
package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.alnovex.app.library.ui.popup.CustomPopupWindow;

/**
 * <p>说明: 由布局创建的 PopupWindow, 子 View 点击交给调用者 (调用者自行 dismiss)</p>
 */
public class CustomPopup extends CustomPopupWindow {

    protected CustomPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Builder extends CustomPopupWindow.Builder<Builder> {

        public Builder(Context context, @LayoutRes int layoutId) {
            super(context, layoutId);
        }

        public Builder setOnClickListener(View.OnClickListener listener, int... ids) {
            // false means the popup is not dismissed on click.
            return setChildClickListener(listener, false, ids);
        }

        /**
         * The inherited create still returns a plain CustomPopupWindow; build returns this type.
         */
        public CustomPopup build() {
            return apply(new CustomPopup(getContentView(), getWidth(), getHeight()));
        }
    }
}
