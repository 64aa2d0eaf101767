/*
 * Stores and reads a fragment's arguments Bundle through typed setters and getters, which lets
 * subclasses pass values in, as UserPostsFragment.newInstance does with the viewed account. Each
 * setter gets the current Bundle or a new one from ensureArguments, puts one value and hands the
 * Bundle back through setArguments, so values set one after another collect in one Bundle. Each
 * getter reads straight from getArguments and falls back to false, 0 or null when no Bundle was
 * ever set.
 */
package com.caltatia.venue.customer.ui.fragment.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.base.BaseFragment;

import java.util.ArrayList;

public abstract class ArgumentFragment extends BaseFragment {

    /**
     * Returns the existing arguments or a fresh Bundle; a fresh one is only attached when the
     * calling setter passes it to setArguments.
     */
    private Bundle ensureArguments() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }

    public final void setBoolean(@NonNull String key, boolean value) {
        Bundle args = ensureArguments();
        args.putBoolean(key, value);
        setArguments(args);
    }

    public final void setShort(@NonNull String key, short value) {
        Bundle args = ensureArguments();
        args.putShort(key, value);
        setArguments(args);
    }


    public final void setInt(@NonNull String key, int value) {
        Bundle args = ensureArguments();
        args.putInt(key, value);
        setArguments(args);
    }


    public final void setDouble(@NonNull String key, double value) {
        Bundle args = ensureArguments();
        args.putDouble(key, value);
        setArguments(args);
    }

    /**
     * 设置String类型的值
     */
    public final void setString(@NonNull String key, @NonNull String value) {
        Bundle args = ensureArguments();
        args.putString(key, value);
        setArguments(args);
    }

    /**
     * 设置Parcelable类型的值
     */
    public final void setParcelable(@NonNull String key, @NonNull Parcelable value) {
        Bundle args = ensureArguments();
        args.putParcelable(key, value);
        setArguments(args);
    }

    public final void setStringArrayList(@NonNull String key, @NonNull ArrayList<String> value) {
        Bundle args = ensureArguments();
        args.putStringArrayList(key, value);
        setArguments(args);
    }

    /**
     * Gives false both when no Bundle exists and, through Bundle.getBoolean, when the key is
     * absent.
     */
    public final boolean getBoolean(@NonNull String key) {
        Bundle args = getArguments();
        return args != null && args.getBoolean(key);
    }

    /**
     * Reads a short but returns it widened to int; a missing Bundle or missing key yields 0.
     */
    public final int getShort(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0 : args.getShort(key);
    }

    public final int getInt(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(key);
    }

    public final double getDouble(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0 : args.getDouble(key);
    }

    /**
     * Returns null when there is no Bundle, and Bundle.getString also yields null for a key that
     * was never set.
     */
    public final String getString2(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? null : args.getString(key);
    }

    /**
     * The cast to T is unchecked, so a stored value of another Parcelable class only fails with
     * ClassCastException where the caller assigns the result.
     */
    public final <T extends Parcelable> T getParcelable(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? null : (T) args.getParcelable(key);
    }

    public final ArrayList<String> getStringArrayList(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? null : args.getStringArrayList(key);
    }
}
