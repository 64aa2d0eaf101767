/*
 * Base class for fragment dialogs that inflate a subclass layout, bind views with ButterKnife and
 * take EventBus messages. onCreateView configures the dialog window and registers with
 * EventBusHelper. onViewCreated binds the views and then calls initData. onDestroyView unregisters
 * and onDetach unbinds. Typed helpers read and write arguments, creating the Bundle on demand and
 * returning defaults when there is none. Incoming MessageEvents reach handleMessage on the main
 * thread, and sendMessage posts sticky events that carry only a code.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.event.EventBusHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment2 extends com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment {

    /**
     * Set in onAttach; the attaching Context must be an Activity, or the cast throws
     * ClassCastException.
     */
    protected Activity activity;
    private Unbinder unbinder;

    /**
     * Read once in onCreateView to set touch-outside cancel; override it to return false for
     * dialogs that must be closed explicitly.
     */
    public boolean canCancelOnTouchOutside() {
        return true;
    }

    /**
     * Called from onViewCreated after ButterKnife binding, so bound views are usable here.
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Passed to the window's setGravity in onCreateView; the default is centered.
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // DialogFragment has already created the dialog by the time onCreateView runs, so its
        // window can be configured alongside inflation.
        getDialog().setCanceledOnTouchOutside(canCancelOnTouchOutside());
        getDialog().getWindow().setGravity(getGravity());
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Width is forced to match the parent while height keeps its existing value; the soft
        // keyboard is asked to show whenever the window gets input focus.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        getDialog().getWindow().setAttributes(params);
        // Pairs with the unregister in onDestroyView, so each recreated view registers again.
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDetach can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void show(FragmentManager manager, String tag) {
        // A remove transaction is committed before each show, so the same instance is not added
        // over an earlier add. Any exception from either step is printed and swallowed, and the
        // dialog then simply does not appear.
        try {
            //在每个add事务前增加一个remove事务
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ****************************************************************************************
     * ********************************* Setter 方法群 **************************************
     * ****************************************************************************************
     */

    private Bundle ensureArguments() {
        // Returns the existing arguments Bundle or a new empty one. Each setter writes into it and
        // passes it back to setArguments, so repeated calls gather their keys in one Bundle.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }

    public final void setBooleanArg(@NonNull String key, boolean val) {
        Bundle bundle = ensureArguments();
        bundle.putBoolean(key, val);
        setArguments(bundle);
    }

    public final void setParcelableArg(@NonNull String key, @NonNull Parcelable parcelable) {
        Bundle bundle = ensureArguments();
        bundle.putParcelable(key, parcelable);
        setArguments(bundle);
    }

    public final void setStringListArg(@NonNull String key, @NonNull ArrayList<String> stringArray) {
        Bundle bundle = ensureArguments();
        bundle.putStringArrayList(key, stringArray);
        setArguments(bundle);
    }

    public final void setShortArg(@NonNull String key, short val) {
        Bundle bundle = ensureArguments();
        bundle.putShort(key, val);
        setArguments(bundle);
    }

    public final void setIntArg(@NonNull String key, int val) {
        Bundle bundle = ensureArguments();
        bundle.putInt(key, val);
        setArguments(bundle);
    }

    public final void setDoubleArg(@NonNull String key, double val) {
        Bundle bundle = ensureArguments();
        bundle.putDouble(key, val);
        setArguments(bundle);
    }

    public final void setStringArg(@NonNull String key, @NonNull String val) {
        Bundle bundle = ensureArguments();
        bundle.putString(key, val);
        setArguments(bundle);
    }

    /**
     * ****************************************************************************************
     * ********************************* Getter 方法群 **************************************
     * ****************************************************************************************
     */

    public final boolean getBooleanArg(@NonNull String key) {
        // Each getter falls back to a default when no arguments exist: false, 0, 0D or null.
        Bundle args = getArguments();
        return (args != null) && (args.getBoolean(key));
    }

    /**
     * The stored short is widened to int on return.
     */
    public final int getShortArg(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0 : args.getShort(key);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Parcelable> T getParcelableArg(@NonNull String key) {
        Bundle args = getArguments();
        // Unchecked cast: T must match the stored type, or a ClassCastException shows up where the
        // result is used.
        return args == null ? null : (T) args.getParcelable(key);
    }

    public final ArrayList<String> getStringListArg(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? null : args.getStringArrayList(key);
    }

    public final int getIntArg(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(key);
    }

    public final double getDoubleArg(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? 0D : args.getDouble(key);
    }

    public final String getStringArg(@NonNull String key) {
        Bundle args = getArguments();
        return args == null ? null : args.getString(key);
    }

    /**
     * *****************************************************************************************
     * ******************************** 消息总线回调方法群 **************************************
     * *****************************************************************************************
     */

    /**
     * 接收消息
     */
    protected void handleMessage(int event, Object data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        // Subscribed with ThreadMode.MAIN, so handleMessage runs on the UI thread with the event's
        // what and obj.
        handleMessage(messageEvent.what, messageEvent.obj);
    }

    /**
     * 发送消息
     */
    public void sendMessage(int event) {
        // Only what is set; obj is left unset.
        MessageEvent message = new MessageEvent();
        message.what = event;
        EventBusHelper.postSticky(message);
    }

}
