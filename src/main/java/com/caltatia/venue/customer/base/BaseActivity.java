/*
 * Base activity that runs a fixed setup and teardown and gives subclasses hooks for the title bar,
 * back key, toasts, a loading dialog, intent extras, navigation, event messages and runtime
 * permissions. Subclasses must supply only getContentViewId; every other hook has a default.
 * Registrations made in onCreate are undone in onDestroy. Permission results fan out from hooks
 * that take a request code to hooks that take none, so a subclass can override either level.
 */
package com.caltatia.venue.customer.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.util.PermissionDialog;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.widget.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类。onCreate依次：状态栏、setContentView、ButterKnife、登记到ExitApplication、注册EventBus、
 * 标题栏、initView -> initData -> initListener、onToolbarMenuCreated，最后申请getGrantPermissions()中的权限。
 */
public abstract class BaseActivity extends RxAppCompatActivity implements HostLifecycle {

    /**
     * 不带请求码的权限申请使用的请求码，避开子类自己使用的小数字
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x7F01;

    /**
     * Computed per instance from the runtime class, so it names the concrete subclass rather than
     * BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused after that; it is dismissed in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * Null when the layout has no R.id.toolbar view of type Toolbar. Every toolbar setter checks
     * this.
     */
    private Toolbar toolbar;
    /**
     * Preferred target for title text. When it exists, the toolbar's own title is blanked.
     */
    private TextView centerTitleView;

    /**
     * 申请权限前是否先弹出权限说明框
     */
    private boolean mDialogIsShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this, savedInstanceState);
        if (!hasWindowBackGround()) {
            getWindow().setBackgroundDrawable(null);
        }
        setContentView(getContentViewId());
        // Binding right after setContentView fills the bound view fields before initToolbar and
        // initView run.
        unbinder = ButterKnife.bind(this);
        // ExitApplication ignores a second add of the same instance; both this registration and
        // the EventBus one are removed in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        EventBusHelper.register(this);

        initToolbar();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener();
        // The menu was inflated in initToolbar. This hook runs after the subclass init methods,
        // and only when a Toolbar exists and getToolbarMenuResId, called a second time here, is
        // positive.
        if (toolbar != null && getToolbarMenuResId() > 0) {
            onToolbarMenuCreated(toolbar.getMenu());
        }

        // Permissions are requested last. When all are already granted, onPermissionsGranted runs
        // synchronously here, and by then views and data are initialised.
        String[] permissions = getGrantPermissions();
        if (permissions != null && permissions.length > 0) {
            requestPermissions(permissions);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog while the activity window still exists.
        hideLoading();
        EventBusHelper.unregister(this);
        ExitApplication.getInstance().removeActivity(this);
        // super ends bindToLifecycle streams (their observers complete), so views are unbound after it.
        super.onDestroy();
        // Null only when onCreate stopped before ButterKnife.bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    @Override
    public boolean isHostDestroyed() {
        // Answers HostLifecycle with Activity.isDestroyed, which becomes true once onDestroy has
        // been called.
        return isDestroyed();
    }

    /**
     * ****************************************************************************************
     * ********************************* 状态栏 / 窗口 ****************************************
     * ****************************************************************************************
     */

    /**
     * 在setContentView之前调用，子类可整体替换状态栏样式
     */
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        // Light mode is applied only together with the status bar init, so returning false from
        // initStatusBar skips both.
        if (initStatusBar()) {
            StatusBarUtil.initStatusBar(activity, savedInstanceState);
            StatusBarUtil.setStatusBarMode(activity, isLightMode());
        }
    }

    /**
     * 返回false时不设置状态栏
     */
    protected boolean initStatusBar() {
        return true;
    }

    /**
     * 浅色状态栏(深色文字)
     */
    protected boolean isLightMode() {
        return true;
    }

    /**
     * 返回false时去掉窗口背景，减少过度绘制
     */
    protected boolean hasWindowBackGround() {
        return true;
    }

    /**
     * ****************************************************************************************
     * ********************************* 标题栏 ***********************************************
     * ****************************************************************************************
     */

    /**
     * 布局中有R.id.toolbar时接管它；标题显示在R.id.mTitleTv(有则用)或Toolbar自身的标题上
     */
    private void initToolbar() {
        // The title view is looked up whether or not a Toolbar exists, so a layout with only
        // mTitleTv still gets setCenterTitleText.
        View title = findViewById(R.id.mTitleTv);
        if (title instanceof TextView) {
            centerTitleView = (TextView) title;
        }
        View view = findViewById(R.id.toolbar);
        if (!(view instanceof Toolbar)) {
            return;
        }
        toolbar = (Toolbar) view;
        if (centerTitleView != null) {
            // Blanks the Toolbar's own title so only the centered TextView shows text.
            toolbar.setTitle("");
        }
        // Every Toolbar gets the back icon, and a tap finishes the page unless
        // onToolbarNavigationClick is overridden.
        toolbar.setNavigationIcon(R.mipmap.ic_back_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarNavigationClick();
            }
        });
        int menuResId = getToolbarMenuResId();
        if (menuResId > 0) {
            toolbar.inflateMenu(menuResId);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onToolbarMenuItemClick(item);
                    // Reports every item click as handled, whatever the subclass does with it.
                    return true;
                }
            });
        }
    }

    /**
     * 标题栏菜单，0表示没有
     */
    protected int getToolbarMenuResId() {
        // Any value of 0 or less means no menu is inflated.
        return 0;
    }

    protected void onToolbarMenuCreated(Menu menu) {
    }

    protected void onToolbarMenuItemClick(MenuItem item) {
    }

    /**
     * 标题栏返回键，默认关闭页面
     */
    protected void onToolbarNavigationClick() {
        finish();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setCenterTitleText(String title) {
        // Falls back to the Toolbar title only when there is no mTitleTv. With neither view, the
        // call does nothing.
        if (centerTitleView != null) {
            centerTitleView.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setCenterTitleText(@StringRes int titleRes) {
        setCenterTitleText(getString(titleRes));
    }

    public void setCenterTitleTextColor(int color) {
        if (centerTitleView != null) {
            centerTitleView.setTextColor(color);
        } else if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
    }

    public void hideToolbarTitle() {
        // The centered view is hidden, not cleared, so a later setCenterTitleText updates text
        // that stays invisible.
        if (centerTitleView != null) {
            centerTitleView.setVisibility(View.GONE);
        }
        if (toolbar != null) {
            toolbar.setTitle("");
        }
    }

    public void setToolbarSubtitle(@StringRes int subtitleRes) {
        if (toolbar != null) {
            toolbar.setSubtitle(subtitleRes);
        }
    }

    public void setToolbarNavigationIcon(int iconRes) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconRes);
        }
    }

    public void setToolbarNavigationIcon(Drawable icon) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public void hideToolbarNavigationIcon() {
        if (toolbar != null) {
            // Null removes the navigation button; setToolbarNavigationIcon brings it back.
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * @param color 颜色值(不是资源id)
     */
    public void setToolbarBackgroundColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * ****************************************************************************************
     * ********************************* 返回键 ***********************************************
     * ****************************************************************************************
     */

    @Override
    public void onBackPressed() {
        // Each system back press passes through this overridable method. An override that never
        // calls super keeps the page open.
        onBackPressedSupport();
    }

    /**
     * 子类在这里处理返回键，调用super时关闭页面
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /**
     * ****************************************************************************************
     * ********************************* 提示 / 加载框 ****************************************
     * ****************************************************************************************
     */

    public void showShortToast(String msg) {
        // Unlike ToastUtils2, there is no empty-text check, and the activity itself is the
        // context.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(@StringRes int msgRes) {
        showShortToast(getString(msgRes));
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(@StringRes int msgRes) {
        showLongToast(getString(msgRes));
    }

    public void showLoading() {
        // Does nothing once the page is finishing, so a late callback cannot show a dialog on a
        // closing page.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Repeated calls keep one dialog visible. There is no counter, so a single hideLoading
        // closes it however many times showLoading ran.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * LoadingDialog没有文字，msg不显示
     */
    public void showLoading(String msg) {
        showLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * ****************************************************************************************
     * ********************************* Intent参数 *******************************************
     * ****************************************************************************************
     */

    public String getStringExtra(String key) {
        // Returns null when the key is absent.
        return getIntent().getStringExtra(key);
    }

    public String getStringExtra(String key, String defaultValue) {
        // The default applies only to a missing or null value; an empty string is returned as it
        // is.
        String value = getIntent().getStringExtra(key);
        return value == null ? defaultValue : value;
    }

    public int getIntExtra(String key) {
        // In the single-argument variants, absent keys read as 0, false or 0L.
        return getIntent().getIntExtra(key, 0);
    }

    public int getIntExtra(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    public boolean getBooleanExtra(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        return getIntent().getBooleanExtra(key, defaultValue);
    }

    public double getDoubleExtra(String key, double defaultValue) {
        return getIntent().getDoubleExtra(key, defaultValue);
    }

    public long getLongExtra(String key) {
        return getIntent().getLongExtra(key, 0L);
    }

    public <T extends Parcelable> T getParcelableExtra(String key) {
        // T is inferred at the call site, so a mismatched type shows up as a ClassCastException in
        // the caller.
        return getIntent().getParcelableExtra(key);
    }

    public Serializable getSerializableExtra(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public ArrayList<String> getStringArrayListExtra(String key) {
        return getIntent().getStringArrayListExtra(key);
    }

    /**
     * ****************************************************************************************
     * ********************************* 页面跳转 *********************************************
     * ****************************************************************************************
     */

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz, String key, String value) {
        // Each keyed overload adds one extra through the putExtra of the matching type.
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivity(Class<?> clazz, String key, int value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivity(Class<?> clazz, String key, boolean value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivity(Class<?> clazz, String key, Bundle value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivity(Class<?> clazz, String key, Parcelable value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivity(Class<?> clazz, String key, Serializable value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * ****************************************************************************************
     * ********************************* 消息总线 *********************************************
     * ****************************************************************************************
     */

    public void sendMessage(int what) {
        sendMessage(what, null);
    }

    public void sendMessage(int what, Object obj) {
        // Every registered page receives the same what and obj pair, so receivers filter by what.
        MessageEvent message = new MessageEvent();
        message.what = what;
        message.obj = obj;
        EventBusHelper.postSticky(message);
    }

    /**
     * 在主线程收到sendMessage发出的消息，包括本页面自己发出的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Unwraps the event so subclasses override onMessageReceived instead of subscribing on
        // their own.
        onMessageReceived(messageEvent.what, messageEvent.obj);
    }

    protected void onMessageReceived(int what, Object obj) {
    }

    /**
     * ****************************************************************************************
     * ********************************* 权限 *************************************************
     * ****************************************************************************************
     */

    /**
     * 页面创建后自动申请的权限
     */
    protected String[] getGrantPermissions() {
        // Null or an empty array skips the automatic request in onCreate.
        return null;
    }

    public void setmDialogIsShow(boolean dialogIsShow) {
        // Read on each requestPermissions call. To change the request made in onCreate, set it
        // before super.onCreate runs.
        this.mDialogIsShow = dialogIsShow;
    }

    public void requestPermissions(String... permissions) {
        // With this shared code, results arrive as onPermissionsGranted(0x7F01) or
        // onPermissionsDenied(0x7F01) and then reach the hooks without a code. The code fits in 16
        // bits, so the fragment check in onRequestPermissionsResult lets it through.
        requestPermissions(REQUEST_CODE_PERMISSIONS, permissions);
    }

    /**
     * 已全部授权时直接回调onPermissionsGranted(requestCode)，否则(先弹说明框)向系统申请未授权的部分
     */
    public void requestPermissions(final int requestCode, String... permissions) {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are collected. For CAMERA and RECORD_AUDIO with
            // CAMERA already granted, only RECORD_AUDIO is requested.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing is missing, including for an empty array, the grant hook fires
        // synchronously and neither a dialog nor a system prompt appears.
        if (denied.isEmpty()) {
            onPermissionsGranted(requestCode);
            return;
        }
        final String[] request = denied.toArray(new String[0]);
        if (mDialogIsShow) {
            // ActivityCompat.requestPermissions runs here only from the confirm listener, so on
            // this path the result hooks follow the user's confirmation.
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.addPermissions(request);
            dialog.setOnConfirmListener(new PermissionDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ActivityCompat.requestPermissions(BaseActivity.this, request, requestCode);
                }
            });
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(this, request, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The upper 16 bits mark a request made by a fragment; FragmentActivity has passed it on.
        if ((requestCode >> 16) != 0 || grantResults.length == 0) {
            return;
        }
        // A single denial among several results, for example GRANTED then DENIED, sends the whole
        // request to onPermissionsDenied. Empty result arrays, which Android delivers when the
        // request is interrupted, were dropped above without calling any hook.
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(requestCode);
        }
    }

    protected void onPermissionsGranted(int requestCode) {
        // Bridges to the hook without a code; an override that skips super also skips
        // onPermissionsGranted().
        onPermissionsGranted();
    }

    /**
     * Location alone is enough to locate, whatever else the request asked for.
     */
    protected boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    protected void onPermissionsDenied(int requestCode) {
        // Bridges to the hook without a code; an override that skips super also skips
        // onPermissionsDenied().
        onPermissionsDenied();
    }

    protected void onPermissionsGranted() {
    }

    protected void onPermissionsDenied() {
    }
}
