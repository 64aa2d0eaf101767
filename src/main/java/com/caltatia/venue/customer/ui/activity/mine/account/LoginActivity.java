/*
 * Runs a phone-number login screen that also offers a third-party login path. The typed number and
 * an agreement checkbox together decide whether the next button is enabled. Pressing next asks the
 * server whether the number is registered, then opens a password or verification-code login
 * screen. The Weixin button asks for storage permission on Android M and later, then runs
 * ThirdPartyAuth and sends its result to the server: success stores the token and user info, and
 * error code 10017 opens a phone-binding screen. The screen closes itself when it receives a
 * login, bind or profile-completion event.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.auth.ThirdPartyAuth;
import com.caltatia.venue.customer.auth.ThirdPartyAuthCallback;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.mine.UserAgreementActivity;
import com.caltatia.venue.customer.util.ActivityUtils;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.stat.StatService;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ValidateUtils;

import org.greenrobot.eventbus.Subscribe;

import javax.annotation.Nullable;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.isRead)
    CheckBox cbIsRead;
    /**
     * Latest trimmed text of the phone field, seeded from the stored user info and rewritten on
     * every edit; this value is passed to the phone-binding screen.
     */
    private String mobilePhone;
    private String lastPhone = "";

    /**
     * Created in initView; serves both the registration check and the third-party login request.
     */
    private UserApi loginService;
    /**
     * 第三方登录
     */
    private ThirdPartyAuth loginHelper;
    private long countdownMillis = 60 * 1000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置旧号码
        mobilePhone = PreferenceHelper.getUserInfo(this).mobilePhone;
        // Prefills the last saved number and places the cursor at its end.
        etPhone.setText(mobilePhone);
        etPhone.setSelection(etPhone.length());
        // At start the button is enabled from the stored number's length alone; the agreement
        // checkbox is only consulted once the box or the text changes.
        if (!StringUtils.isEmpty(mobilePhone) && mobilePhone.length() == 11) {
            btNext.setEnabled(true);
        }

        loginService = ApiClient.create(UserApi.class);
        // loginHelper is released and set to null in onDestroy, so nothing in this class may use
        // it after that.
        loginHelper = new ThirdPartyAuth(this);

        cbIsRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-reads the current text so that ticking the box enables the button only when
                // exactly 11 characters are entered; a 10-character entry keeps it disabled
                // whatever the box state.
                String trim = etPhone.getText().toString().trim();
                if (trim.length() == 11) {
                    if (isChecked) {
                        btNext.setEnabled(true);
                    } else {
                        btNext.setEnabled(false);
                    }
                } else {
                    btNext.setEnabled(false);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a loading indicator that may still be showing on return to this screen, for
        // example the one shown by the third-party callback's onStart.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginHelper.release();
        loginHelper = null;
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the edit into mobilePhone, shows the clear icon only for non-empty text,
                // and enables next only for exactly 11 characters with the box ticked, the same
                // rule the checkbox listener applies.
                mobilePhone = s.toString().trim();
                if (StringUtils.isEmpty(mobilePhone)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (mobilePhone.length() == 11) {
                        if (cbIsRead.isChecked()) {
                            btNext.setEnabled(true);
                        } else btNext.setEnabled(false);
                    } else {
                        btNext.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the third-party helper, which needs it to finish an
        // authorisation started from this screen.
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.bt_next, R.id.iv_clear, R.id.iv_weixin, R.id.iv_weibo, R.id.tv_agreement, R.id.tv_privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // The enabled state only checked the length, so the number is validated again
                // before any request.
                checkPhoneAndLogin();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_weixin:
                // Logs a custom analytics event, then on Android M and later requests storage
                // write permission with code 1, and the login continues in onPermissionsGranted;
                // below M the login starts at once.
                StatService.trackCustomKVEvent(this, "lg_app_login_wx", null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    loginThirdParty("Weixin");
                }
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.tv_privacy_agreement:
                startActivity(WebActivity.class, "URL", ApiUrls.privacyUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 先检测手机号，账号是否存在(快速登录和密码登录)
     */
    private void checkPhoneAndLogin() {
        final String phone = this.etPhone.getText().toString().trim();
        // Rejects a malformed number locally with a toast, so no request is sent.
        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
            return;
        }
        // The request is tied to the activity lifecycle and passes through the app's response
        // transformer before the observer receives an Integer.
        loginService.checkRegistered(phone)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer data) {
                        // A result of 3 routes to password login and any other value routes to
                        // code login; both screens receive the trimmed number under the "mobile"
                        // extra.
                        if (data == 3) {
                            startActivity(LoginWithPasswordActivity.class, "mobile", phone);
                        } else {
                            startActivity(LoginWithCodeActivity.class, "mobile", phone);
                        }
                    }
                });
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Any of these three events closes this screen, so the user does not return to it after
        // finishing login, binding or profile completion elsewhere.
        if (EventType.LOGIN_SUCCESS == event.source ||
                EventType.BIND_OK == event.source ||
                EventType.COMPLETE_INFO_SUCCESS == event.source) {
            finish();
        }
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted();
        // Code 1 is the one requested by the Weixin button and starts Weixin login; code 2 starts
        // Weibo login.
        if (requestCode == 1) {
            loginThirdParty("Weixin");
        } else if (requestCode == 2) {
            loginThirdParty("Weibo");
        }
    }

    @Override
    protected void onPermissionsDenied(int requestCode) {
        super.onPermissionsDenied();
        // A denial for either code only shows a toast, and no login is attempted.
        if (requestCode == 1 || requestCode == 2) {
            showShortToast("第三方登录需要权限");
        }
    }

    /**
     * 第三方登录
     */
    private void loginThirdParty(String platform) {
        // Sets the platform and callback on the shared helper, then starts login; every callback
        // path hides the loading indicator shown in onStart, and only a non-null result in
        // onComplete goes on to the server login.
        loginHelper.setPlatform(platform).setCallback(new ThirdPartyAuthCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(final AuthUserInfo bean) {
                hideLoading();
                if (bean != null) {
                    loginWithThirdPartyInfo(bean);
                }
            }

            @Override
            public void onError(int code, String err) {
                hideLoading();
                showShortToast(err);
            }

            @Override
            public void onCancel() {
                hideLoading();
                showShortToast(getString(R.string.toast_auth_cancel));
            }
        }).login();
    }

    private void loginWithThirdPartyInfo(final AuthUserInfo bean) {
        // Counts the attempt for analytics and shows loading until the server replies.
        StatService.trackCustomKVEvent(this, "lg_app_login", null);
        showLoading();
        // Sends the platform, uid and access token taken from the authorisation result; the reply
        // arrives in ApiCallback's onSuccess or onFailure.
        loginService.loginThirdParty(bean.platform, bean.uid, bean.accessToken)
                .enqueue(new ApiCallback<LoginResponse>(this) {
                    @Override
                    protected void onSuccess(retrofit2.Call<RespInfo<LoginResponse>> call, LoginResponse data) {
                        hideLoading();
                        if (data != null) {
                            // Saves the token and user info first and clears the stored sport id,
                            // so the profile check below reads the freshly saved user.
                            saveLoginInfo(LoginActivity.this, data);
                            PreferenceHelper.setSportId(LoginActivity.this, "");
                            // 检测信息是否有完善
                            if (checkUserInfoComplete(LoginActivity.this)) {
                                // An incomplete profile has already opened UserInfoActivity, so
                                // this screen stays open without a result; it finishes later when
                                // COMPLETE_INFO_SUCCESS arrives.
                                return;
                            }
                            // Profile complete: the caller gets RESULT_OK, the third-party login
                            // is posted as a sticky event, bindAlias and clearSession run, and the
                            // screen finishes.
                            setResult(RESULT_OK);
                            sendMessage(14);
                            EventBusHelper.postSticky(new ActionEvent(EventType.THIRD_LOGIN_OK));
                            CommonUtils.bindAlias(LoginActivity.this);
                            clearSession();
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(retrofit2.Call<RespInfo<LoginResponse>> clone, int status, String code, String message) {
                        hideLoading();
                        // Error code "10017" opens the phone-binding screen with the authorisation
                        // result and the number currently in the field; any other code only shows
                        // the server message.
                        if (code.equals("10017")) {
                            Intent intent = new Intent(LoginActivity.this, LoginBindPhoneActivity.class);
                            intent.putExtra("third_bean", bean);
                            intent.putExtra("mobile", mobilePhone);
                            startActivity(intent);
                        } else {
                            showShortToast(message);
                        }
                    }
                });
    }

    /**
     * 保存登录信息
     */
    static void saveLoginInfo(Context context, LoginResponse data) {
        // Static and package-visible, so it can be called with any Context and needs no instance
        // of this screen.
        PreferenceHelper.setRequestToken(context, data.getToken());
        PreferenceHelper.setUserInfo(context, data.userInfo);
    }

    /**
     * 检测资料是否完善
     */
    static boolean checkUserInfoComplete(BaseActivity activity) {
        // Returns true when the profile is not complete: an empty photo URL, nickname, phone or
        // city, or a null gender, opens UserInfoActivity with a toast, and callers treat true as
        // already redirected.
        UserInfo userInfo = PreferenceHelper.getUserInfo(activity);
        if (TextUtils.isEmpty(userInfo.photoUrl) ||
                TextUtils.isEmpty(userInfo.nickname) ||
                TextUtils.isEmpty(userInfo.mobilePhone) ||
                userInfo.gender == null ||
                TextUtils.isEmpty(userInfo.city)) {

            activity.startActivity(UserInfoActivity.class);
            activity.showShortToast(R.string.toast_finish_info);
            return true;
        }
        // All five fields are present, so nothing is opened and the caller carries on.
        return false;
    }

    private void clearSession() {
        ActivityUtils.bindActivity(this);
    }

}
