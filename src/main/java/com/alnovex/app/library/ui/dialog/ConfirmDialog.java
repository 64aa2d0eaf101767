/*
 * Wraps AlertDialog with a builder, one positive button, an optional negative button, and a
 * listener that sees CONFIRM or CANCEL instead of the platform button ids. The Builder gathers
 * texts, cancelability and listener, then build passes them all to the constructor. The
 * constructor sets the texts, falls back to the platform OK text for a missing positive label, and
 * adds the negative button only when it has a label.
 */
package com.alnovex.app.library.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

/**
 * <p>说明: 确认对话框, 确定 / 取消两个按钮; 未设置取消按钮文字时只有确定按钮</p>
 * A button click dismisses the dialog and reports {@link #CONFIRM} or {@link #CANCEL} to the
 * {@link ConfirmClickListener}.
 */
public class ConfirmDialog extends AlertDialog {
    public static final int CONFIRM = 1;
    /**
     * Reported for any button other than the positive one.
     */
    public static final int CANCEL = 3;

    protected ConfirmDialog(Context context, CharSequence title, CharSequence message, CharSequence positiveText,
                            CharSequence negativeText, boolean cancelable, final ConfirmClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setCancelable(cancelable);
        // One listener serves both buttons; the which argument tells them apart.
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; the click then only closes the dialog.
                if (listener != null) {
                    // For example, the negative button gives BUTTON_NEGATIVE, which is not
                    // BUTTON_POSITIVE, so the listener gets CANCEL.
                    listener.onClick(ConfirmDialog.this, which == BUTTON_POSITIVE ? CONFIRM : CANCEL);
                }
            }
        };
        // A null positive text falls back to the platform's OK label, so the positive button is
        // always present.
        setButton(BUTTON_POSITIVE, positiveText != null ? positiveText : context.getText(android.R.string.ok),
                buttonListener);
        // Leaving negativeText null gives a one-button dialog.
        if (negativeText != null) {
            setButton(BUTTON_NEGATIVE, negativeText, buttonListener);
        }
    }

    public interface ConfirmClickListener {
        /**
         * @param which {@link #CONFIRM} or {@link #CANCEL}
         */
        void onClick(ConfirmDialog dialog, int which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * By default the back key and touches outside can close the dialog without any listener
         * call.
         */
        private boolean cancelable = true;
        private ConfirmClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            // The resource overloads resolve the text at once through the builder's context.
            return setTitle(context.getText(titleRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveText(@StringRes int textRes) {
            return setPositiveText(context.getText(textRes));
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeText(@StringRes int textRes) {
            return setNegativeText(context.getText(textRes));
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            // Each call makes a new dialog from the current values, so one builder can make
            // several.
            return new ConfirmDialog(context, title, message, positiveText, negativeText, cancelable, listener);
        }
    }
}
