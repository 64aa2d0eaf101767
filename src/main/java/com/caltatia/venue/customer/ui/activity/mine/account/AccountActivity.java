/*
 * Lets the user change their password and link or unlink third-party login accounts. On start it
 * fetches the current bindings from the server and shows each platform's nickname, or an unbound
 * label. Tapping the wechat row asks for storage permission on newer Android versions. It then
 * either unbinds a platform that is already authorized or starts third-party login. The auth
 * callback either returns user info, which is sent to the server to bind, or returns null, which
 * resets the label. bindType records which platform the current flow concerns and must be set
 * before the callback fires.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.BindInfoResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.auth.ThirdPartyAuthCallback;
import com.caltatia.venue.customer.auth.ThirdPartyAuth;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AccountActivity extends BaseActivity {

    /**
     * Platform codes. The server's type field is compared to these ints, and they are sent as
     * strings in bind and unbind requests.
     */
    private static final int WECHAT_TYPE = 1;//微信
    private static final int WEIBO_TYPE = 2;//微博

    private UserApi mineApi;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;

    /**
     * Created in initData and released in onDestroy. Every activity result is also forwarded to
     * it.
     */
    private ThirdPartyAuth authHelper;

    /**
     * 当前绑定的类型
     */
    private String bindType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(getString(R.string.label_account));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The API must exist before loadBindInfo, which uses it immediately.
        mineApi = ApiClient.create(UserApi.class);
        loadBindInfo();

        // Each showLoading in onStart is matched by a hideLoading in complete, error and cancel.
        authHelper = new ThirdPartyAuth(this).setCallback(new ThirdPartyAuthCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(AuthUserInfo userInfo) {
                hideLoading();
                // Non-null info goes to bindPlatform with the current bindType. A null result sets
                // the label for bindType back to unbound.
                if (userInfo != null) {
                    showShortToast(R.string.toast_auth_success);
                    bindPlatform(userInfo, bindType);
                } else {
                    // bindType holds the string form of a code, for example "1" for wechat, so it
                    // is compared with String.valueOf of the constant.
                    if (bindType.equals(String.valueOf(WECHAT_TYPE))) {
                        tvWechat.setText(getString(R.string.text_unbind));
                    } else if (bindType.equals(String.valueOf(WEIBO_TYPE))) {
                        tvWeibo.setText(getString(R.string.text_unbind));
                    }
                    showShortToast(R.string.toast_delete_auth_success);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showShortToast(errorMsg);
                hideLoading();
            }

            @Override
            public void onCancel() {
                hideLoading();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator still showing whenever the activity returns to the
        // foreground.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown; the helper is then dropped.
        authHelper.release();
        authHelper = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the auth helper, whatever its request code.
        authHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载绑定信息
     */
    private void loadBindInfo() {
        mineApi.getBindInfo().enqueue(new ApiCallback<List<BindInfoResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<BindInfoResponse>>> call, List<BindInfoResponse> response) {
                // A null or empty list sets both labels to unbound. Otherwise only entries whose
                // type matches a known code update a label. A platform missing from the list keeps
                // whatever text its label already had.
                if (null == response || response.isEmpty()) {
                    tvWechat.setText(getString(R.string.text_unbind));
                    tvWeibo.setText(getString(R.string.text_unbind));
                } else {
                    for (BindInfoResponse entity : response) {
                        if (entity.type == WECHAT_TYPE) {
                            tvWechat.setText(getString(R.string.label_bind_wechat, entity.nickName));
                        } else if (entity.type == WEIBO_TYPE) {
                            tvWeibo.setText(getString(R.string.label_bind_weibo, entity.nickName));
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<List<BindInfoResponse>>> call, int status, String code, String message) {
                showShortToast(message);
                // On failure, clears any local authorization held by the helper.
                if (authHelper.isAuthorized()) {
                    authHelper.clearAuth();
                }
            }
        });
    }

    /**
     * 取消绑定平台
     */
    private void unbindPlatform(String type) {
        mineApi.unbindAccount(type).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String response) {
                // On server success only the local logout runs; this method changes no label
                // itself.
                authHelper.logout();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                showShortToast(message);
            }
        });
    }

    /**
     * 绑定第三方登录平台
     */
    private void bindPlatform(final AuthUserInfo authInfo, final String type) {
        // Every request carries uid, accessToken and type, and weibo adds profile fields. Note
        // that this check uses authInfo.platform, while the label update below uses type.
        Map<String, String> param = new HashMap<>();
        param.put("uid", authInfo.uid);
        param.put("accessToken", authInfo.accessToken);
        param.put("type", type);
        if (authInfo.platform == WEIBO_TYPE) {
            param.put("nickname", authInfo.nickname);
            param.put("sex", String.valueOf(authInfo.gender));
            param.put("headimgurl", authInfo.iconUrl);
            param.put("follow", authInfo.following);
        }
        mineApi.bindAccount(param).enqueue(new ApiCallback<BindInfoResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<BindInfoResponse>> call, BindInfoResponse response) {

                // The label shows the nickname from the auth result, not from the server response.
                if (type.equals(String.valueOf(WECHAT_TYPE))) {
                    tvWechat.setText(getString(R.string.label_bind_wechat, authInfo.nickname));
                } else if (type.equals(String.valueOf(WEIBO_TYPE))) {
                    tvWeibo.setText(getString(R.string.label_bind_weibo, authInfo.nickname));
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<BindInfoResponse>> call, int status, String code, String message) {
                showShortToast(message);
                if (authHelper.isAuthorized()) {
                    authHelper.clearAuth();
                }
            }
        });
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        // bindType is set before either path so the auth callback knows which label to update.
        bindType = String.valueOf(WECHAT_TYPE);
        authHelper.setPlatform("Weixin");
        // If the helper is already authorized, the tap unbinds on the server; otherwise it starts
        // login.
        if (authHelper.isAuthorized()) {
            unbindPlatform(String.valueOf(WECHAT_TYPE));
        } else {
            startAuth();
        }
    }

    private void startAuth() {
        authHelper.login();
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted();
        // Request code 1 is the wechat permission request made in onViewClicked.
        if (requestCode == 1) {
            bindWechat();
        }
    }

    @Override
    protected void onPermissionsDenied(int requestCode) {
        super.onPermissionsDenied();
        // Denial of request code 1 or 2 shows the same toast.
        if (requestCode == 1 || requestCode == 2) {//第三方授权
            showShortToast("第三方绑定需要权限");
        }
    }

    /**
     * Closes this screen when a password-update success event arrives over the event bus.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        //密码修改成功
        if (event.source == EventType.UPDATE_PASSWORD_SUCCESS) {
            finish();
        }
    }

    @OnClick({R.id.ll_update_password, R.id.ll_bind_sina, R.id.ll_bind_wechat})
    public void onViewClicked(View view) {
        // Opens the password screen, or begins the wechat binding flow.
        switch (view.getId()) {
            case R.id.ll_update_password:
                startActivity(PasswordUpdateActivity.class);
                break;
            case R.id.ll_bind_wechat:
                // From Android M on, storage permission is requested first with code 1, and
                // binding resumes in onPermissionsGranted. Older versions bind directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.requestPermissions(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    bindWechat();
                }
                break;
        }
    }

}
