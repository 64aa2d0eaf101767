/*
 * Null-check helpers that return the reference unchanged, so they can wrap an assignment, and
 * throw NullPointerException otherwise.
 */
package com.caltatia.venue.customer.util.image;

import android.support.annotation.Nullable;

/**
 * 检查引用数据
 */
final class Preconditions {
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }
}
