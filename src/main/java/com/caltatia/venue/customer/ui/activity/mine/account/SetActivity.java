/*
 * Drives the account settings screen. It shows whether a password is set, which third-party
 * accounts are bound, and whether an account-cancellation request is pending, and it lets the user
 * bind, unbind, clear the cache or log out. Server state arrives through UserApi calls in initView
 * and initData and is stored in the boolean flags and label texts. Click handlers read those flags
 * later to pick between paths, such as update versus set password, or unbind dialog versus
 * authorization. Third-party binding goes through one ThirdPartyAuth object whose callback depends
 * on bindingType having been set by a toggle method first; the object is released in onDestroy.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.auth.ThirdPartyAuth;
import com.caltatia.venue.customer.auth.ThirdPartyAuthCallback;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.LoginOutResponse;
import com.caltatia.venue.customer.bean.response.mine.BindInfoResponse;
import com.caltatia.venue.customer.bean.response.mine.QueryLogOutRsp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.AboutActivity;
import com.caltatia.venue.customer.ui.dialog.PromptDialogFragment;
import com.caltatia.venue.customer.ui.dialog.TitleDetailTwoButtonDialog;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.CacheUtils;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 个人中心-设置页面
 */
public class SetActivity extends BaseActivity
{
    @BindView(R.id.tv_weibo)
    TextView   tvWeibo;
    @BindView(R.id.tv_wechat)
    TextView   tvWechat;
    @BindView(R.id.tv_password)
    TextView   tvPassword;
    @BindView(R.id.ll_cache)
    TextView   llCache;
    @BindView(R.id.tv_logout)
    TextView   tv_logout;

    /**
     * These flags start false and are updated by the server queries and bind callbacks; the toggle
     * methods and the password click read them to choose unbind versus authorize, or update versus
     * set.
     */
    private boolean wechatBound = false;
    private boolean weiboBound = false;
    private boolean hasPassword = false;
    /**
     * Each code is used three ways: as the numeric type in bind-info entries, as the permission
     * request code, and in String form ("1" or "2") as bindingType and the type sent to the
     * server.
     */
    private static final int WECHAT_TYPE = 1;
    private static final int WEIBO_TYPE = 2;
    private ThirdPartyAuth   thirdPartyLogin;
    private PromptDialogFragment logoutDialog;
    /**
     * Holds the String form of the type last chosen by toggleWechatBinding or toggleWeiboBinding;
     * the auth callback and bindThirdParty read it after the asynchronous authorization returns.
     */
    private String bindingType;
    private UserApi userApi;

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setCenterTitleText(getString(R.string.title_set));
        // userApi must be created before loadPasswordStatus and loadBindInfo run, and before
        // initData, which uses it too.
        userApi = ApiClient.create(UserApi.class);
        loadPasswordStatus();
        loadBindInfo();
        thirdPartyLogin = new ThirdPartyAuth(this).setCallback(new ThirdPartyAuthCallback() {

            @Override
            public void onStart()
            {
                showLoading();
            }

            // A non-null userInfo means authorization succeeded and is forwarded to the server
            // bind call. A null one is handled as the end of an unbind: the flag and label for the
            // platform in bindingType are reset to unbound.
            @Override
            public void onComplete(AuthUserInfo userInfo)
            {
                hideLoading();
                if (userInfo != null)
                {
                    bindThirdParty(userInfo, bindingType);
                }
                else
                {
                    // Compares against the String forms, so bindingType must already hold "1" or
                    // "2" when this branch runs.
                    if(bindingType.equals(String.valueOf(WECHAT_TYPE)))
                    {
                        wechatBound = false;
                        tvWechat.setText(getString(R.string.text_unbind));
                        tvWechat.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_bbbbbb));
                    }
                    else if(bindingType.equals(String.valueOf(WEIBO_TYPE)))
                    {
                        weiboBound = false;
                        tvWeibo.setText(getString(R.string.text_unbind));
                        tvWeibo.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_bbbbbb));
                    }
                    showShortToast(R.string.toast_unbind_success);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg)
            {
                showShortToast(errorMsg);
                hideLoading();
            }

            @Override
            public void onCancel()
            {
                hideLoading();
            }
        });

        // Built once here; the confirm listener is attached in initData, and the dialog is reused
        // on every tap of tv_logout.
        logoutDialog = new PromptDialogFragment();
        logoutDialog.setNegativeButtonText("取消");
        logoutDialog.setPositiveButtonText("确定");
        logoutDialog.setTitle("注销账号后，您在系统中的所有数据将无法还原找回，包括且不限于会员卡、优惠券、订单等数据。确定要申请注销账号吗？");
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        refreshLogoutStatus();
        // Confirming sends the cancellation request and then queries the status again, so the
        // label switches to the pending text once the server reports a request.
        logoutDialog.setOnSureListener(new PromptDialogFragment.OnPromptConfirmListener() {
            @Override
            public boolean onClick() {
                userApi.cancelAccount()
                        .compose(bindToLifecycle())
                        .compose(ResponseHandler.<String>responseTransformer())
                        .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        refreshLogoutStatus();
                    }
                });
                return true;
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.show(getSupportFragmentManager(),"注销账户");
            }
        });

    }

    /**
     * Asks the server whether a cancellation request exists and sets tv_logout from the answer. It
     * runs on start and after each successful cancelAccount call.
     */
    private void refreshLogoutStatus() {
        userApi.getCancellationInfo()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<QueryLogOutRsp>responseTransformer())
                .subscribe(new CallbackObserver<QueryLogOutRsp>() {
                    @Override
                    public void onSuccess(@Nullable QueryLogOutRsp queryLogOutRsp) {
                        // A null body means no pending request, so tapping stays enabled; any
                        // non-null body disables taps and shows the review notice.
                        if(queryLogOutRsp==null){
                            tv_logout.setClickable(true);
                        }else{
                            tv_logout.setClickable(false);
                            tv_logout.setText("注销申请审核中,大约2~7个工作日");
                        }
                    }
                });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Clears any loading indicator still showing when the screen comes back to the front, for
        // example one shown by the auth callback's onStart.
        hideLoading();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // release runs after super.onDestroy; the field is then nulled, so no later callback can
        // use it.
        thirdPartyLogin.release();
        thirdPartyLogin = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to ThirdPartyAuth so it can finish any authorization that went
        // through another screen.
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event)
    {
        // The two checks are independent. A password set elsewhere only flips the flag and label,
        // while a password update closes this screen with RESULT_OK.
        if (event.source == EventType.SET_PASSWORD_SUCCESS)
        {
            hasPassword = true;
            tvPassword.setText(R.string.title_update_password);
        }
        if (event.source == EventType.UPDATE_PASSWORD_SUCCESS)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.ll_update_password, R.id.ll_bind_sina, R.id.ll_bind_wechat, R.id.ll_about, R.id.btn_exit, R.id.ll_cache})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_update_password:
                // 更新密码
                if (hasPassword)
                {
                    startActivity(PasswordUpdateActivity.class);
                }
                else
                {
                    startActivity(PassWordSetActivity.class);
                }
                break;
            // On API 23 and above, WeChat binding first asks for storage permission using
            // WECHAT_TYPE as the request code, and onPermissionsGranted then continues with
            // toggleWechatBinding. Below API 23 it toggles right away.
            case R.id.ll_bind_wechat:
                // 绑定微信
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    requestPermissions(WECHAT_TYPE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                else
                {
                    toggleWechatBinding();
                }
                break;
            // Weibo binding asks for no permission and toggles directly.
            case R.id.ll_bind_sina:
                // 绑定微博
                toggleWeiboBinding();
                break;
            case R.id.ll_about:
                // 关于
                startActivity(AboutActivity.class);
                break;
            // btn_exit logs out of the session; the separate tv_logout control opens the
            // cancellation dialog.
            case R.id.btn_exit:
                // 退出账户
                logout2();
                break;
            case R.id.ll_cache:
                 //清理缓存
                clearCache();
                break;
            default:
                break;
        }
    }

    /**
     * 查询用户是否设置密码
     */
    private void loadPasswordStatus()
    {
        userApi.checkPassword().compose(bindToLifecycle()).compose(ResponseHandler.<Integer>responseTransformer()).subscribe(new CallbackObserver<Integer>() {

            @Override
            public void onSuccess(@Nullable Integer integer) {
                // Only a value of exactly 1 means no password. Null or any other number, such as
                // 0, is treated as password set and shows the update label.
                if (integer != null && 1 == integer)
                {
                    // 密码未设置
                    hasPassword = false;
                    tvPassword.setText(R.string.text_password_not_set);
                }
                else
                {
                    // 已设置密码
                    hasPassword = true;
                    tvPassword.setText(R.string.title_update_password);
                }
            }
        });
    }

    /**
     * 获取第三方绑定情况
     */
    private void loadBindInfo()
    {
        userApi.getBindInfo().enqueue(new ApiCallback<List<BindInfoResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<BindInfoResponse>>> call, List<BindInfoResponse> bindInfoResponse)
            {
                // Entries with a type other than 1 or 2 are ignored. If the list has only one
                // platform, the other platform's flag and label keep their current values rather
                // than being reset.
                if (bindInfoResponse != null && !bindInfoResponse.isEmpty())
                {
                    for (BindInfoResponse info : bindInfoResponse)
                    {
                        if (info.type == WECHAT_TYPE)
                        {
                            wechatBound = true;
                            tvWechat.setText(info.nickName);
                            tvWechat.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_333333));
                        }
                        else if (info.type == WEIBO_TYPE)
                        {
                            weiboBound = true;
                            tvWeibo.setText(info.nickName);
                            tvWeibo.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_333333));
                        }
                    }
                }
                else
                {
                    // A null or empty list marks both platforms unbound.
                    wechatBound = false;
                    tvWechat.setText(getString(R.string.text_unbind));
                    tvWechat.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_bbbbbb));
                    weiboBound = false;
                    tvWeibo.setText(getString(R.string.text_unbind));
                    tvWeibo.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_bbbbbb));
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<List<BindInfoResponse>>> call, int code, String errCode, String errMsg)
            {
                // If the query fails, any authorization ThirdPartyAuth holds is cleared, and the
                // labels keep their layout defaults.
                if (thirdPartyLogin.isAuthorized())
                {
                    thirdPartyLogin.clearAuth();
                }
            }
        });
    }

    @Override
    protected void onPermissionsGranted(int requestCode)
    {
        super.onPermissionsGranted();

        // Only WECHAT_TYPE continues after a grant, because Weibo never requests permission.
        if(requestCode == WECHAT_TYPE)
        {
            toggleWechatBinding();
        }
    }

    @Override
    protected void onPermissionsDenied(int requestCode)
    {
        super.onPermissionsDenied();

        // Shows the denial message for either type code; other request codes pass through
        // silently.
        if(requestCode == WECHAT_TYPE || requestCode == WEIBO_TYPE)
        {
            showShortToast("第三方绑定需要权限");
        }
    }


    /**
     * 切换微博绑定状态
     */
    private void toggleWeiboBinding()
    {
        // bindingType and the platform must be set before login, because the auth callback reads
        // them after it returns.
        bindingType = String.valueOf(WEIBO_TYPE);
        thirdPartyLogin.setPlatform("Weibo");
        if (weiboBound)
        {
            showUnbindDialog(String.valueOf(WEIBO_TYPE));
        }
        else
        {
            startAuthorization();
        }
    }

    /**
     * 切换微信绑定状态
     */
    private void toggleWechatBinding()
    {
        // Same sequence as the Weibo toggle, with the WeChat type and the "Weixin" platform name.
        bindingType = String.valueOf(WECHAT_TYPE);
        thirdPartyLogin.setPlatform("Weixin");
        if (wechatBound)
        {
            showUnbindDialog(String.valueOf(WECHAT_TYPE));
        }
        else
        {
            startAuthorization();
        }
    }

    /**
     * 第三方授权操作
     */
    private void startAuthorization()
    {
        thirdPartyLogin.login();
    }

    /**
     * 解绑确认对话框
     */
    private void showUnbindDialog(final String type)
    {
        TitleDetailTwoButtonDialog dialog = new TitleDetailTwoButtonDialog();
        dialog.setTitle(getResources().getString(R.string.text_unbind_sure));
        // Any type other than "1" gets the Weibo detail text.
        if (type.equals(String.valueOf(WECHAT_TYPE)))
        {
            dialog.setDetail(getResources().getString(R.string.text_unbind_wechat));
        }
        else
        {
            dialog.setDetail(getResources().getString(R.string.text_unbind_weibo));
        }
        dialog.setLeftButtonText(getResources().getString(R.string.text_cancel));
        dialog.setRightButtonText(getResources().getString(R.string.text_unbind_sure));
        dialog.setOnLeftClickListener(new TitleDetailTwoButtonDialog.OnLeftClickListener() {

            @Override
            public boolean onClick()
            {
                return true;
            }
        });
        dialog.setOnRightClickListener(new TitleDetailTwoButtonDialog.OnRightClickListener() {

            @Override
            public boolean onClick()
            {
                // Only the right button triggers the server unbind; the left button does nothing
                // besides returning true.
                unbindAccount(type);
                return true;
            }
        });
        dialog.show(getSupportFragmentManager(), "unbind_dialog");
    }

    /**
     * 解绑第三方账户
     */
    private void unbindAccount(final String type)
    {
        // On success it only calls thirdPartyLogin.logout(). The flags and labels are not changed
        // here; only the auth callback's null-result branch resets them.
        userApi.unbindAccount(type).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String data)
            {
                thirdPartyLogin.logout();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message)
            {
                showShortToast(message);
            }
        });
    }

    /**
     * 绑定第三方
     */
    private void bindThirdParty(final AuthUserInfo userInfo, final String type)
    {
        Map<String, String> params = new HashMap<>();
        // uid, accessToken and type are always sent, where type is the String code taken from
        // bindingType.
        params.put("uid", userInfo.uid);
        params.put("accessToken", userInfo.accessToken);
        params.put("type", type);
        // Profile fields are added only when the auth result reports platform 2 (Weibo), so WeChat
        // binds send just the three base fields.
        if (userInfo.platform == WEIBO_TYPE)
        {
            params.put("nickname", userInfo.nickname);
            params.put("sex", String.valueOf(userInfo.gender));
            params.put("headimgurl", userInfo.iconUrl);
            params.put("follow", userInfo.following);
        }
        userApi.bindAccount(params).enqueue(new ApiCallback<BindInfoResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<BindInfoResponse>> call, BindInfoResponse data)
            {
                // On success the label shows the nickname from the auth result, not from the
                // response body.
                if(type.equals(String.valueOf(WECHAT_TYPE)))
                {
                    wechatBound = true;
                    tvWechat.setText(userInfo.nickname);
                    tvWechat.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_333333));
                }
                else if(type.equals(String.valueOf(WEIBO_TYPE)))
                {
                    weiboBound = true;
                    tvWeibo.setText(userInfo.nickname);
                    tvWeibo.setTextColor(ContextCompat.getColor(SetActivity.this, R.color.color_333333));
                }

                showShortToast(R.string.toast_bind_success);
            }

            @Override
            protected void onFailure(Call<RespInfo<BindInfoResponse>> call, int status, String code, String message)
            {
                showShortToast(message);
                // After a failed bind, any authorization ThirdPartyAuth still holds is cleared.
                if (thirdPartyLogin.isAuthorized())
                {
                    thirdPartyLogin.clearAuth();
                }
            }
        });
    }

    /**
     * 清理缓存
     */
    private void clearCache()
    {
        showLoading();
        // The cache is cleared on the calling thread before the delay starts, so the 3000 ms wait
        // is a fixed display time and not tied to how long clearing takes.
        CacheUtils.clearAllCache(this);
        // llCache is used only as a Handler source for postDelayed.
        llCache.postDelayed(new Runnable() {
            @Override
            public void run(){
                hideLoading();
                showShortToast(R.string.toast_clear_finish);
            }
        },3000);
    }

    /**
     * 退出登录
     */
    private void logout2()
    {
        showLoading();
        // Only a successful server logout clears the stored user data, posts the event, unbinds
        // the alias and closes the screen. On failure the user stays on this screen and sees the
        // server message.
        userApi.logout().enqueue(new ApiCallback<LoginOutResponse>(this) {

            @Override
            protected void onSuccess(Call<RespInfo<LoginOutResponse>> call, LoginOutResponse data)
            {
                hideLoading();
                PreferenceHelper.clearUserData(SetActivity.this);
                PreferenceHelper.setAccount(SetActivity.this, "");
                // The event is posted as sticky so subscribers that register after this point
                // still receive LOG_OUT.
                EventBusHelper.postSticky(new ActionEvent(EventType.LOG_OUT));
                sendMessage(45);
                CommonUtils.unbindAlias(SetActivity.this);
                finish();
            }

            @Override
            protected void onFailure(Call<RespInfo<LoginOutResponse>> call, int status, String code, String message)
            {
                hideLoading();
                showShortToast(message);
            }
        });
        // The TIMManager logout starts right after the server request is enqueued, without waiting
        // for its result, and both of its callbacks ignore the outcome.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
