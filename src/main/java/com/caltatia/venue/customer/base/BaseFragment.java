/*
 * Base for the app's fragments: it inflates the layout a subclass names, and once the view exists
 * it binds ButterKnife views, registers with the event bus and runs the initView, initData and
 * initListener hooks in that order, while onDestroyView undoes these steps. Four visibility
 * signals (resume, pause, hidden changes and the ViewPager user-visible hint) all feed one private
 * dispatcher that remembers the last state, so subclasses get onVisible and onInvisible only when
 * visibility really changes. It also provides toasts, a loading dialog created on first use,
 * shortcuts for starting activities, event posting with a receive hook, and a permission flow that
 * skips the system prompt when everything is already granted.
 */
package com.caltatia.venue.customer.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类。视图创建后依次：ButterKnife、注册EventBus、initView -> initData -> initListener。
 * 对用户可见/不可见(resume/pause、hide/show、ViewPager切换)时回调onVisible/onInvisible。
 */
public abstract class BaseFragment extends RxFragment implements HostLifecycle {
    /**
     * Holds the simple name of the runtime subclass, not BaseFragment, so each subclass logs under
     * its own name.
     */
    protected final String logTag = getClass().getSimpleName();

    /**
     * The varargs requestPermissions overload uses this code; onRequestPermissionsResult does not
     * check the code, so results for any request reach the same granted and denied hooks.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x7F02;

    /**
     * Set in onAttach and never cleared here; the toast and dialog helpers check for null first,
     * while the activity-launch and permission helpers use these fields directly.
     */
    protected FragmentActivity activity;
    protected Context context;

    /**
     * The inflated layout root that findView searches; it stays null until onCreateView runs.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * Created on the first showLoadingDialog call and reused by later calls.
     */
    private LoadingDialog loadingDialog;

    /**
     * 上一次回调的可见状态，避免重复回调
     */
    private boolean visibleToUser;

    @Override
    public void onAttach(Context context) {
        // Captures the context and host activity once, so the helpers below need not call
        // getActivity each time.
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the init hooks, so bound view fields are already filled when
        // initView runs.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so this fragment receives events only
        // while its view exists.
        EventBusHelper.register(this);
        // Passes null when the layout root is a plain View rather than a ViewGroup.
        initView(view instanceof ViewGroup ? (ViewGroup) view : null, savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view and event registration are torn down.
        dismissLoadingDialog();
        EventBusHelper.unregister(this);
        // super ends bindToLifecycle streams (their observers complete), so views are unbound after it.
        super.onDestroyView();
        // The unbinder is null only if onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * @param rootView getLayoutResId()的根布局
     */
    protected void initView(@Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Searches only the inflated root, and returns null before onCreateView or when no child has
     * that id.
     */
    public View findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public boolean isHostDestroyed() {
        // Reports the host as destroyed once the fragment is detached or its view is gone.
        return !isAdded() || getView() == null;
    }

    /**
     * ****************************************************************************************
     * ********************************* 可见性 ***********************************************
     * ****************************************************************************************
     */

    @Override
    public void onResume() {
        super.onResume();
        // Visible only when not hidden and, inside a ViewPager, the current page; outside a pager
        // getUserVisibleHint is true by default, so only the hidden flag matters there.
        dispatchVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause counts as invisible, whatever the hidden state or hint.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment that is not resumed dispatches nothing here; onResume reports it
        // later.
        dispatchVisible(!hidden && isResumed() && getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers can set the hint before the fragment is resumed; such calls dispatch nothing, and
        // onResume reads the stored hint instead.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    /**
     * Drops repeated states: for example, resume followed by setUserVisibleHint(true) gives a
     * single onVisible, and pause followed by a hide gives a single onInvisible.
     */
    private void dispatchVisible(boolean visible) {
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 当前是否对用户可见(已resume、未隐藏、ViewPager中为当前页)
     */
    public boolean isFragmentVisible() {
        return visibleToUser;
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * ****************************************************************************************
     * ********************************* 提示 / 加载框 ****************************************
     * ****************************************************************************************
     */

    public void showShortToast(CharSequence msg) {
        // Does nothing before onAttach has set the context.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showShortToast(@StringRes int msgRes) {
        if (context != null) {
            showShortToast(context.getString(msgRes));
        }
    }

    public void showLoadingDialog() {
        // No dialog is shown before attach or while the host activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is built once, tied to the activity captured at attach time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // Checking isShowing means repeated calls still show only one dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * LoadingDialog没有文字，msg不显示
     */
    public void showLoadingDialog(CharSequence msg) {
        showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * ****************************************************************************************
     * ********************************* 页面跳转 *********************************************
     * ****************************************************************************************
     */

    public void openActivity(Class<?> clazz) {
        // The fragment must be attached, since both the intent's context and startActivity depend
        // on it.
        startActivity(new Intent(context, clazz));
    }

    public void openActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        // A null bundle starts the activity with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivity(Class<?> clazz, String key, String value) {
        startActivity(new Intent(context, clazz).putExtra(key, value));
    }

    public void openActivity(Class<?> clazz, String key, int value) {
        startActivity(new Intent(context, clazz).putExtra(key, value));
    }

    public void openActivity(Class<?> clazz, String key, ArrayList<String> value) {
        startActivity(new Intent(context, clazz).putStringArrayListExtra(key, value));
    }

    public void openActivityForResult(Class<?> clazz, int requestCode) {
        // The result comes back through this fragment's onActivityResult with the same request
        // code.
        startActivityForResult(new Intent(context, clazz), requestCode);
    }

    /**
     * ****************************************************************************************
     * ********************************* 消息总线 *********************************************
     * ****************************************************************************************
     */

    public void sendEvent(int what) {
        // Posts with a null payload.
        sendEvent(what, null);
    }

    public void sendEvent(int what, Object obj) {
        // A new MessageEvent is built for each call, holding the int code in what and the payload
        // in obj, and then handed to EventBusHelper.postSticky.
        MessageEvent message = new MessageEvent();
        message.what = what;
        message.obj = obj;
        EventBusHelper.postSticky(message);
    }

    /**
     * 视图存在期间在主线程收到sendEvent/sendMessage发出的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Unpacks the event so subclasses can switch on the int code without touching
        // MessageEvent.
        onEventReceived(messageEvent.what, messageEvent.obj);
    }

    protected void onEventReceived(int what, Object obj) {
    }

    /**
     * ****************************************************************************************
     * ********************************* 权限 *************************************************
     * ****************************************************************************************
     */

    /**
     * 子类在这里调用requestPermissions申请自己需要的权限
     */
    protected void requestPermission() {
    }

    public void requestPermissions(String... permissions) {
        // Uses the shared request code, so the outcome arrives through onPermissionsGranted or
        // onPermissionsDenied.
        requestPermissions(REQUEST_CODE_PERMISSIONS, permissions);
    }

    /**
     * 已全部授权时直接回调onPermissionsGranted，否则向系统申请未授权的部分
     */
    public void requestPermissions(int requestCode, String... permissions) {
        // Collects only the permissions that are not yet granted; for example, asking for camera
        // and storage when camera is already granted prompts for storage alone.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty argument list also ends here and reports granted at once.
        if (denied.isEmpty()) {
            onPermissionsGranted();
        } else {
            // Calls the framework request with only the missing permissions; the answer returns
            // through onRequestPermissionsResult below.
            super.requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled, and in that case neither hook
        // fires.
        if (grantResults.length == 0) {
            return;
        }
        // One refusal is enough to report denied; onPermissionsGranted runs only when every result
        // is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionsDenied();
                return;
            }
        }
        onPermissionsGranted();
    }

    protected void onPermissionsGranted() {
    }

    protected void onPermissionsDenied() {
    }
}
