/*
 * Builds PopupWindows from a generic builder that subclass builders reuse. Setters store values
 * and return the concrete builder type. Then a subclass constructs its own popup and hands it to
 * apply, which sets focus, outside touch, a transparent background, animation, dismiss listener
 * and child click listeners. A subclass reads the content view and size through the protected
 * getters.
 */
package com.alnovex.app.library.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * <p>说明: 用 Builder 创建的 PopupWindow; ui.widget 中的 CommonPopupWindow, CustomPopup 和
 * ActionPopup 共用这里的 Builder</p>
 */
public class CustomPopupWindow extends PopupWindow {

    protected CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * @param <B> the concrete builder, so chained calls keep its own methods
     */
    public static class Builder<B extends Builder<B>> {
        protected final Context context;
        private View contentView;
        /**
         * Width and height default to wrap content until setSize is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        /**
         * -1 leaves the popup's own animation in place.
         */
        private int animationStyle = -1;
        private PopupWindow.OnDismissListener dismissListener;
        private View.OnClickListener childClickListener;
        private int[] childIds;
        /**
         * When true, a child click closes the popup before the listener runs.
         */
        private boolean dismissOnChildClick;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout at once as the content view.
         */
        protected Builder(Context context, @LayoutRes int layoutId) {
            this(context);
            // Inflated with no parent, so the root's layout params are not kept; the popup's width
            // and height apply instead.
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // The cast holds when a subclass names itself as B, as the widget builders do.
            return (B) this;
        }

        public B setView(View contentView) {
            this.contentView = contentView;
            return self();
        }

        public B setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return self();
        }

        public B setFocusable(boolean focusable) {
            this.focusable = focusable;
            return self();
        }

        /**
         * A touch outside the popup dismisses it.
         */
        public B setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return self();
        }

        public B setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return self();
        }

        public B setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return self();
        }

        /**
         * The listener is set on the content view's children with these ids; ids not found are
         * skipped.
         */
        protected B setChildClickListener(View.OnClickListener listener, boolean dismissFirst, int... ids) {
            this.childClickListener = listener;
            // The array is kept as passed and read in apply.
            this.childIds = ids;
            this.dismissOnChildClick = dismissFirst;
            return self();
        }

        public CustomPopupWindow create() {
            // Returns the base class; subclass builders use their own build or create to get their
            // own type.
            return apply(new CustomPopupWindow(contentView, width, height));
        }

        protected View getContentView() {
            return contentView;
        }

        protected int getWidth() {
            return width;
        }

        protected int getHeight() {
            return height;
        }

        /**
         * Applies every stored setting to the given popup and returns it, so subclasses can pass
         * in their own popup type.
         */
        protected <P extends PopupWindow> P apply(final P popup) {
            popup.setFocusable(focusable);
            popup.setOutsideTouchable(outsideTouchable);
            // Outside touches reach the popup only when it has a background.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // Set even when null, so a popup built by apply keeps no earlier dismiss listener.
            popup.setOnDismissListener(dismissListener);
            // Child click wiring needs both a listener and ids; either being null skips it.
            if (childClickListener != null && childIds != null) {
                View.OnClickListener click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing first means the popup is already dismissed when the listener
                        // runs.
                        if (dismissOnChildClick) {
                            popup.dismiss();
                        }
                        childClickListener.onClick(v);
                    }
                };
                // The content view must be set here, since every id is looked up in it.
                for (int id : childIds) {
                    View child = contentView.findViewById(id);
                    if (child != null) {
                        child.setOnClickListener(click);
                    }
                }
            }
            return popup;
        }
    }
}
