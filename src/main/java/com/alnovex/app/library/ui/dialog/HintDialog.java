/*
 * Makes a one-button ConfirmDialog with no listener and cancelable on. The title and the button
 * text come from resources only, while the message is taken as text.
 */
package com.alnovex.app.library.ui.dialog;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * <p>说明: 提示对话框, 只有一个确定按钮, 点击后关闭</p>
 */
public class HintDialog extends ConfirmDialog {

    protected HintDialog(Context context, CharSequence title, CharSequence message, CharSequence confirmText) {
        // A null negative text drops the cancel button, and a null listener means a click just
        // closes the dialog.
        super(context, title, message, confirmText, null, true, null);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence confirmText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Left unset, the button shows the platform OK label.
         */
        public Builder setConfirmText(@StringRes int textRes) {
            this.confirmText = context.getText(textRes);
            return this;
        }

        public HintDialog create() {
            return new HintDialog(context, title, message, confirmText);
        }
    }
}
