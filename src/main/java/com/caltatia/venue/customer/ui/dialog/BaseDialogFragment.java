/*
 * Base for dialog fragments that inflate a layout chosen by the subclass, apply the subclass's
 * gravity and outside-touch rule to the dialog, bind views with ButterKnife and then call
 * initView. Subclasses supply getLayoutId and may override initView, getGravity and
 * isCancelableOnTouchOutside. The lifecycle runs onAttach, onCreateView and onViewCreated, and
 * onDetach releases the bindings. Typed put and get helpers keep values in the fragment's
 * arguments Bundle, creating it on the first put, so values set before show are read back in
 * initView and survive recreation.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

/**
 * 封装基础的DialogFragment
 * 1. 添加了 {@link Bundle} 参数的简易存取方法
 * 2. 简化了继承DialogFragment的使用
 * 3. 内部使用 {@link ButterKnife} 实现View注入
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach by casting the context, so the host context must be an Activity or the cast
     * throws ClassCastException.
     */
    protected Activity activity;
    /**
     * Holds the ButterKnife bindings from onViewCreated until onDetach unbinds them.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Runs after views are bound, so subclass code here can use injected fields; empty by default.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    // 屏幕外是否可取消dialog
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    // 对话框在屏幕的显示位置
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        // The hooks are read each time the view is created, so a subclass's overrides apply again
        // after recreation.
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = getDialog().getWindow();
        // getWindow can return null; the gravity is then skipped and the dialog keeps its default
        // position.
        if (window != null) {
            window.setGravity(getGravity());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes before initView so that injected fields are already filled when initView
        // reads them.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
    }

    /**
     * 先移除同一实例再显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Queues removal of this instance before super.show adds it again. Any exception from
        // either step is printed and swallowed, so a failed show leaves the dialog hidden without
        // telling the caller.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the existing arguments or a new empty Bundle. Each put helper writes into it and
     * passes it back through setArguments, so the first put creates the Bundle and later puts add
     * to it.
     */
    private Bundle ensureArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public final void putBooleanArg(@NonNull String key, boolean arg) {
        Bundle bundle = ensureArguments();
        bundle.putBoolean(key, arg);
        setArguments(bundle);
    }

    public final void putParcelableArg(@NonNull String key, @NonNull Parcelable parcelable) {
        Bundle bundle = ensureArguments();
        bundle.putParcelable(key, parcelable);
        setArguments(bundle);
    }

    public final void putStringListArg(@NonNull String key, @NonNull ArrayList<String> strings) {
        Bundle bundle = ensureArguments();
        bundle.putStringArrayList(key, strings);
        setArguments(bundle);
    }

    public final void putShortArg(@NonNull String key, short arg) {
        Bundle bundle = ensureArguments();
        bundle.putShort(key, arg);
        setArguments(bundle);
    }

    public final void putIntArg(@NonNull String key, int arg) {
        Bundle bundle = ensureArguments();
        bundle.putInt(key, arg);
        setArguments(bundle);
    }

    public final void putDoubleArg(@NonNull String key, double arg) {
        Bundle bundle = ensureArguments();
        bundle.putDouble(key, arg);
        setArguments(bundle);
    }

    public final void putStringArg(@NonNull String key, @NonNull String arg) {
        Bundle bundle = ensureArguments();
        bundle.putString(key, arg);
        setArguments(bundle);
    }

    /**
     * The getters never create a Bundle. With no arguments they return the type's default (false,
     * 0, 0.0 or null), the same value a missing key gives.
     */
    public final boolean getBooleanArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle != null && bundle.getBoolean(key);
    }

    /**
     * Reads a short but returns an int, so the value widens without loss.
     */
    public final int getShortArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getShort(key);
    }

    /**
     * The cast to T is unchecked. Asking for a type other than the stored one fails with
     * ClassCastException at the caller's assignment, not here.
     */
    public final <T extends Parcelable> T getParcelableArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : (T) bundle.getParcelable(key);
    }

    public final ArrayList<String> getStringListArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    public final int getIntArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public final double getDoubleArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getDouble(key);
    }

    public final String getStringArg(@NonNull String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString(key);
    }
}
