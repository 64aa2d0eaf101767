/*
 * Links a third-party sign-in, passed in the launching Intent as a serialized AuthUserInfo, to a
 * mobile phone number. The user enters a phone number and asks for an SMS code through an
 * image-code dialog, then submits phone, 4-character code and password. bindAccount fetches an RSA
 * public key, encrypts the password and calls bindMobile. The server's isRegister flag then
 * decides between opening UserInfoActivity directly and calling loginThirdParty, which stores the
 * token and profile and either finishes or sends the user to complete the profile. validateInput
 * fills the phone, code and password fields that the network callbacks read later, so it must run
 * before those requests.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.CaptchaBody;
import com.caltatia.venue.customer.bean.request.mine.RegisterBody;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.UserAgreementActivity;
import com.caltatia.venue.customer.ui.dialog.GraphCodeDialog;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ValidateUtils;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定手机号码
 */
public class BindThirdActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller puts the serialized AuthUserInfo that initData
     * reads.
     */
    public static final String THIRD_BEAN_KEY = "third_bean";

    @BindView(R.id.edt_phone)
    EditText edtAccount;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * Trimmed snapshots taken by validateInput; the asynchronous callbacks in bindAccount read
     * these rather than the EditTexts, so edits made while requests are in flight do not change
     * what is sent.
     */
    private String phone;
    private String code;
    private String password;
    /**
     * Created in initListener, started only after the server accepts a code request, and cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stays null when the extra is absent; the bind request then carries no third-party fields and
     * loginThirdParty does nothing.
     */
    private AuthUserInfo thirdPartyUser;// 第三方账户信息
    private UserSystemApi publicKeyService;
    private UserApi accountService;
    /**
     * initListener dereferences this dialog, so it relies on initView having run first.
     */
    private GraphCodeDialog captchaDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_third;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        publicKeyService = ApiClient.create(UserSystemApi.class);
        accountService = ApiClient.create(UserApi.class);
        // The cast assumes the extra holds an AuthUserInfo; a missing extra leaves thirdPartyUser
        // null.
        thirdPartyUser = (AuthUserInfo) getSerializableExtra(THIRD_BEAN_KEY);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        captchaDialog = new GraphCodeDialog(this, this);
    }

    @Override
    protected boolean initStatusBar() {
        return false;
    }

    @Override
    protected void initListener() {
        // The phone number is read again from the field here because validateInput, which fills
        // the phone field, may not have run yet.
        captchaDialog.setConfirmListener(new GraphCodeDialog.OnGraphCodeConfirmListener() {
            @Override
            public void onClick(View v, String code) {
                if (StringUtils2.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    String phone = edtAccount.getText().toString().trim();
                    requestCaptcha(phone, code);
                }
            }
        });

        // 60-second countdown ticking once a second; each tick shows whole seconds left by integer
        // division, so 42,700 ms remaining shows "42".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                tvCode.setText(seconds);
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button that requestCaptcha disabled.
                tvCode.setText(getString(R.string.label_get_code));
                tvCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update tvCode after the activity is destroyed.
        countDownTimer.cancel();
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_agree, R.id.btn_bind, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.tv_agree:
                // The selected state is the agreement flag that validateInput checks before
                // allowing a bind.
                if (tvAgree.isSelected()) {
                    tvAgree.setSelected(false);
                } else {
                    tvAgree.setSelected(true);
                }
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.btn_bind:
                bindAccount();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the trimmed inputs in fields, then checks them in order and stops at the first
     * failure with its toast. For example, code "123" has length 3 and fails with
     * toast_error_code. A password passes only at 6 to 15 characters inclusive, so 5 fails and 15
     * passes.
     */
    private boolean validateInput() {
        phone = edtAccount.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        password = edtPassword.getText().toString().trim();
        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
            return false;
        }

        if (code.length() != 4) {
            showShortToast(R.string.toast_error_code);
            return false;
        }

        int length = password.length();
        if (length < 6 || length > 15) {
            showShortToast(R.string.toast_input_password);
            return false;
        }

        if (!tvAgree.isSelected()) {
            showShortToast(R.string.toast_agree);
            return false;
        }
        return true;
    }

    /**
     * 绑定手机号码
     */
    private void bindAccount() {
        if (validateInput()) {
            // The loading indicator is hidden again in every callback of the public-key request.
            showLoading();
            // 请求公钥
            publicKeyService.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse publicKeyResponse) {
                    hideLoading();
                    // A null key response ends the flow quietly, because the loading indicator is
                    // already hidden.
                    if (publicKeyResponse != null) {
                        RegisterBody.SinaUserInfo sinaUserInfo = new RegisterBody.SinaUserInfo();
                        String publicKey = publicKeyResponse.publicKey;
                        String modulus = publicKeyResponse.modulus;

                        RegisterBody registerBody = new RegisterBody();
                        registerBody.mobilePhone = phone;
                        registerBody.captcha = code;
                        // The password is RSA-encrypted with the modulus and public exponent the
                        // server just returned, so the plain text never goes into the request
                        // body.
                        String encryptPwd = RsaUtils.encrypt(password, modulus, publicKey);
                        registerBody.password = encryptPwd;
                        // The third-party uid and token go into the request, and the platform
                        // value becomes the request type.
                        if (thirdPartyUser != null) {
                            registerBody.uid = thirdPartyUser.uid;
                            registerBody.accessToken = thirdPartyUser.accessToken;
                            registerBody.type = thirdPartyUser.platform;
                            // The profile fields are copied into a SinaUserInfo and attached only
                            // when the platform value is 2; for other platforms sinaUserInfo stays
                            // unset.
                            if (thirdPartyUser.platform == 2) {
                                // 微博额外参数
                                sinaUserInfo.nickname = thirdPartyUser.nickname;
                                sinaUserInfo.sex = thirdPartyUser.gender;
                                sinaUserInfo.headimgurl = thirdPartyUser.iconUrl;
                                registerBody.sinaUserInfo = sinaUserInfo;
                            }
                        }

                        accountService.bindMobile(registerBody).enqueue(new ApiCallback<RegisterResponse>(BindThirdActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<RegisterResponse>> call, RegisterResponse response) {
                                if (response != null) {
                                    // The event is posted sticky, so subscribers that register
                                    // later still receive BIND_OK. The new token is saved before
                                    // either branch runs, so UserInfoActivity or the follow-up
                                    // login can use it.
                                    EventBusHelper.postSticky(new ActionEvent(EventType.BIND_OK));
                                    PreferenceHelper.setRequestToken(BindThirdActivity.this, response.token);
                                    // If isRegister is true, this screen shows success, opens
                                    // UserInfoActivity with current_intent 0 and closes itself.
                                    // Otherwise it logs in with the third-party credentials.
                                    if (response.isRegister) {
                                        showShortToast(R.string.toast_bind_success);
                                        Intent intent = new Intent(BindThirdActivity.this, UserInfoActivity.class);
                                        intent.putExtra("current_intent", 0);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        loginThirdParty();
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(Call<RespInfo<RegisterResponse>> call, int status, String code, String message) {
                                showShortToast(message);
                                hideLoading();
                            }
                        });
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int status, String code, String message) {
                    showShortToast(message);
                    hideLoading();
                }
            });
        }
    }

    /**
     * Logs in with platform, uid and access token, then saves the token and profile to
     * preferences. If the profile is complete it returns RESULT_OK, posts a sticky THIRD_LOGIN_OK
     * and finishes. If it is incomplete the screen stays open behind UserInfoActivity until
     * onMessageEvent closes it.
     */
    private void loginThirdParty() {
        if (thirdPartyUser != null) {
            accountService.loginThirdParty(thirdPartyUser.platform, thirdPartyUser.uid, thirdPartyUser.accessToken).enqueue(new ApiCallback<LoginResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<LoginResponse>> call, LoginResponse response) {
                    if (response != null) {
                        String token = response.getToken();
                        PreferenceHelper.setRequestToken(BindThirdActivity.this, token);
                        PreferenceHelper.setUserInfo(BindThirdActivity.this, response.userInfo);
                        // needsCompletingInfo reads back the profile saved on the line above, so
                        // this order matters.
                        boolean needComplete = needsCompletingInfo();
                        if (!needComplete) {
                            setResult(Activity.RESULT_OK);
                            EventBusHelper.postSticky(new ActionEvent(EventType.THIRD_LOGIN_OK));
                            finish();
                        }
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<LoginResponse>> call, int status, String code, String message) {
                    showShortToast(message);
                    hideLoading();
                }
            });
        }
    }

    /**
     * Returns true and, as a side effect, opens UserInfoActivity with a toast when any of photo,
     * nickname, phone or city is empty or gender is null; returns false only when all five are
     * present.
     */
    private boolean needsCompletingInfo() {
        UserInfo userInfo = PreferenceHelper.getUserInfo(this);
        boolean needComplete;
        if (TextUtils.isEmpty(userInfo.photoUrl) ||
                TextUtils.isEmpty(userInfo.nickname) ||
                TextUtils.isEmpty(userInfo.mobilePhone) ||
                userInfo.gender == null ||
                TextUtils.isEmpty(userInfo.city)) {
            startActivity(UserInfoActivity.class);
            showShortToast(R.string.toast_finish_info);
            needComplete = true;
        } else {
            needComplete = false;
        }
        return needComplete;
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = edtAccount.getText().toString().trim();
        // The empty check comes first so an empty field gets its own prompt instead of the
        // invalid-number toast.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
        } else if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
        }else {
            // The dialog gets the phone number and loads a fresh image code before it is shown, so
            // each opening starts from a new image.
            captchaDialog.setCode(phone);
            captchaDialog.refresh();
            captchaDialog.show();
        }
    }

    /**
     * On success the dialog closes and the code button stays disabled until the countdown ends. On
     * failure the server message is shown, and code 10007 reloads the dialog's image code so the
     * user can try again without reopening it.
     */
    private void requestCaptcha(String phone, String code) {
        CaptchaBody body = new CaptchaBody(phone, code);
        accountService.bindLoginByCaptcha(body)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String data) {
                        showLongToast(R.string.toast_code_success);
                        captchaDialog.dismiss();
                        tvCode.setEnabled(false);
                        countDownTimer.start();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                        showShortToast(message);
                        if ("10007".equals(code)) {
                            captchaDialog.refresh();
                        }
                    }
                });
    }

    /**
     * Closes this screen when COMPLETE_INFO_SUCCESS arrives, which ends the case where
     * loginThirdParty left it open for profile completion.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }
}
