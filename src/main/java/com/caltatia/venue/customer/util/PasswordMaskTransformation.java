/*
 * Password display method that shows every character as '*' in place of the platform's default
 * masking.
 */
package com.caltatia.venue.customer.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码转星号字符
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    /**
     * Wraps the live text rather than copying it, so length follows edits while every position
     * reads as '*'. Matching the source length keeps cursor and selection positions in line.
     */
    private class MaskedCharSequence implements CharSequence {
        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        public char charAt(int index) {
            return '*';
        }

        public int length() {
            return source.length();
        }

        /**
         * Slices are wrapped again so they stay masked.
         */
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(source.subSequence(start, end));
        }
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }
}
