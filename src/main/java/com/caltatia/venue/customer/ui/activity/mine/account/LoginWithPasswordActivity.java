/*
 * Logs an account in with its mobile number and password. The number arrives in the MOBILE_KEY
 * extra and is only shown. Typing a non-blank password enables the confirm button; confirming
 * fetches a public key, encrypts the password with it and sends the login. A successful login goes
 * through onLoginSuccess, which either closes the page at once or leaves it open until a
 * COMPLETE_INFO_SUCCESS event arrives.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PasswordMaskTransformation;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 密码登录（已设置密码的账号由LoginActivity进入）
 */
public class LoginWithPasswordActivity extends BaseActivity {

    /**
     * Callers must set this extra: the number is sent with the login and passed on to password
     * recovery.
     */
    public static final String MOBILE_KEY = "mobile";
    /**
     * 账号密码登录的登录方式
     */
    private static final int LOGIN_TYPE_PASSWORD = 0;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_visible)
    ImageView ivVisible;
    @BindView(R.id.bt_ensure)
    Button btSure;

    private String mobile;
    private String password;
    /**
     * Starts false to match the masked field set in initView; each tap on iv_visible flips it.
     */
    private boolean passwordVisible = false;
    private UserApi accountApi;
    private UserSystemApi securityApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_with_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobile = getStringExtra(MOBILE_KEY);
        tvPhone.setText(mobile);
        etPassword.setTransformationMethod(new PasswordMaskTransformation());
        // Stays disabled until afterTextChanged sees a non-blank password, so login never runs
        // while password is still null.
        btSure.setEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountApi = ApiClient.create(UserApi.class);
        securityApi = ApiClient.create(UserSystemApi.class);
    }

    @Override
    protected void initListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a password of only spaces keeps the button off, and "ab " is sent as
                // "ab".
                password = s.toString().trim();
                btSure.setEnabled(!StringUtils.isEmpty(password));
            }
        });
    }

    @OnClick({R.id.iv_visible, R.id.bt_ensure, R.id.tv_password_forgot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visible:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(new PasswordMaskTransformation());
                }
                ivVisible.setSelected(passwordVisible);
                // Puts the cursor after the last character, so typing continues at the end after
                // the toggle.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.bt_ensure:
                login();
                break;
            case R.id.tv_password_forgot:
                // The recovery page gets the same number under its own extra key.
                startActivity(LoginRetrievePasswordActivity.class, LoginRetrievePasswordActivity.EXTRA_MOBILE, mobile);
                break;
        }
    }

    /**
     * 先取公钥，密码用公钥加密后再登录
     */
    private void login() {
        // The loading view is hidden on every way out of the two-step request: a null key, a key
        // failure, and either result of the login call.
        showLoading();
        securityApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                // A successful call with no key data ends quietly, with no message shown.
                if (response == null) {
                    hideLoading();
                    return;
                }
                // The password is encrypted with the modulus and publicKey of this response, so
                // each attempt uses the key fetched just before it.
                String encrypted = RsaUtils.encrypt(password, response.modulus, response.publicKey);
                loginWithPassword(encrypted);
            }

            @Override
            protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int status, String code, String message) {
                hideLoading();
                showShortToast(message);
            }
        });
    }

    private void loginWithPassword(String encryptedPassword) {
        // Sent with login type 0, the password login.
        accountApi.loginWithPassword(mobile, encryptedPassword, LOGIN_TYPE_PASSWORD)
                .enqueue(new ApiCallback<LoginResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<LoginResponse>> call, LoginResponse data) {
                        hideLoading();
                        // With null data the loading view is gone but the page stays open with no
                        // message.
                        if (data != null) {
                            onLoginSuccess(LoginWithPasswordActivity.this, data);
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<LoginResponse>> call, int status, String code, String message) {
                        hideLoading();
                        showShortToast(message);
                    }
                });
    }

    /**
     * 保存登录信息；资料不完整时先去补全，否则通知登录成功并关闭页面（验证码登录共用）
     */
    static void onLoginSuccess(BaseActivity activity, LoginResponse data) {
        // Login info is saved before the check, whichever branch follows.
        LoginActivity.saveLoginInfo(activity, data);
        // A true result returns with the page still open and no result set; onMessageEvent closes
        // it once the info is completed.
        if (LoginActivity.checkUserInfoComplete(activity)) {
            return;
        }
        activity.setResult(RESULT_OK);
        activity.sendMessage(14);
        // Posted sticky, so a subscriber that registers after this page closes still receives
        // LOGIN_SUCCESS.
        EventBusHelper.postSticky(new ActionEvent(EventType.LOGIN_SUCCESS));
        CommonUtils.bindAlias(activity);
        activity.finish();
    }

    //补全资料后关闭本页
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Other ActionEvent types are ignored.
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }
}
