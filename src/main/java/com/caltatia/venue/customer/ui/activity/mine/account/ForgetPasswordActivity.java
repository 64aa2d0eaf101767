/*
 * Resets a forgotten password using a phone number, an SMS code and a new password entered twice.
 * The code is requested through the image-code dialog: sendCode checks the phone number and opens
 * the dialog, and its confirm button calls requestCaptcha, whose success starts a 60-second
 * countdown on the code button. resetPassword runs validateInput, which fills the phone, code and
 * newPassword fields that the callbacks read later. It then fetches an RSA public key, encrypts
 * the new password and calls forgetPassword, finishing on success. btnForget stays disabled
 * through the whole chain and is re-enabled on every branch where it ends.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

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
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.CaptchaForgetBody;
import com.caltatia.venue.customer.bean.request.mine.RegisterBody;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.dialog.GraphCodeDialog;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ValidateUtils;

import retrofit2.Call;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_forget)
    Button btnForget;

    /**
     * Trimmed snapshots written by validateInput and read inside the asynchronous callbacks of
     * resetPassword.
     */
    private String phone;
    private String code;
    private String newPassword;
    /**
     * Created in initListener, started after a successful code request, and cancelled in onDestroy
     * or on server code 10010.
     */
    private CountDownTimer countDownTimer;

    private UserSystemApi publicKeyService;
    private UserApi accountService;
    private GraphCodeDialog captchaDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountService = ApiClient.create(UserApi.class);
        publicKeyService = ApiClient.create(UserSystemApi.class);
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
        captchaDialog.setConfirmListener(new GraphCodeDialog.OnGraphCodeConfirmListener() {
            @Override
            public void onClick(View v, String code) {
                if (StringUtils2.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    // The phone number is re-read because validateInput may not have filled the
                    // phone field yet.
                    String phone = edtPhone.getText().toString().trim();
                    requestCaptcha(phone, code);
                }
            }
        });

        // Counts down 60 seconds on the code button, showing whole seconds; for example, 15,900 ms
        // remaining shows "15".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                tvCode.setText(seconds);
            }

            @Override
            public void onFinish() {
                tvCode.setText(getString(R.string.label_get_code));
                tvCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to tvCode after the activity is gone.
        countDownTimer.cancel();
    }

    /**
     * Checks in order and stops at the first failure with its toast: phone, a code of exactly 4
     * characters, the new password, then the confirmation. Both passwords must pass
     * isValidPassword and be equal after trimming, so "abc123" against "abc124" fails with
     * toast_password_not_equal.
     */
    private boolean validateInput() {
        phone = edtPhone.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        newPassword = edtNewPassword.getText().toString().trim();

        String confirmPwd = edtConfirmPassword.getText().toString().trim();
        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
            return false;
        }

        if (code.length() != 4) {
            showShortToast(R.string.toast_error_code);
            return false;
        }

        if (!ValidateUtils.isValidPassword(newPassword)) {
            showShortToast(R.string.toast_input_password);
            return false;
        }

        if (!ValidateUtils.isValidPassword(confirmPwd)) {
            showShortToast(R.string.toast_input_password);
            return false;
        } else if (!newPassword.equals(confirmPwd)) {
            showShortToast(R.string.toast_password_not_equal);
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.btn_forget:
                resetPassword();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        String phone = edtPhone.getText().toString().trim();
        // The empty check comes first so an empty field gets its own prompt rather than the
        // invalid-number toast.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
        } else if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
        }else {
            // Each opening loads a fresh image code for the current phone number before showing
            // the dialog.
            captchaDialog.setCode(phone);
            captchaDialog.refresh();
            captchaDialog.show();
        }
    }

    /**
     * On failure the server message is always shown. Code 10007 reloads the image code in the
     * still-open dialog. Code 10010 stops the countdown and puts the button back to its enabled
     * "get code" state, the same end state as onFinish.
     */
    private void requestCaptcha(String phone, String code) {
        CaptchaForgetBody body = new CaptchaForgetBody(phone, code);
        accountService.findPasswordByCaptcha(body)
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
                        } else if (code.equals("10010")) {
                            countDownTimer.cancel();
                            tvCode.setEnabled(true);
                            tvCode.setText(getString(R.string.label_get_code));
                        }
                    }
                });
    }

    private void resetPassword() {
        if (validateInput()) {
            // Disabling the button before the two chained requests prevents a second submission
            // while they are in flight.
            btnForget.setEnabled(false);
            showLoading();

            // 根据请求公钥、模数，RSA加密新密码
            publicKeyService.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse publicKeyResponse) {
                    // The loading indicator goes away once the key arrives, so the forgetPassword
                    // request runs without it.
                    hideLoading();
                    if (publicKeyResponse != null) {
                        String publicKey = publicKeyResponse.publicKey;
                        String modulus = publicKeyResponse.modulus;

                        RegisterBody registerBody = new RegisterBody();
                        registerBody.mobilePhone = phone;
                        registerBody.captcha = code;
                        // The new password is RSA-encrypted with the server's modulus and exponent
                        // before it is placed in the body.
                        String encryptPwd = RsaUtils.encrypt(newPassword, modulus, publicKey);
                        registerBody.password = encryptPwd;
                        accountService.forgetPassword(registerBody).enqueue(new ApiCallback<RegisterResponse>(ForgetPasswordActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<RegisterResponse>> call, RegisterResponse response) {
                                // A successful reset closes the screen. The response body is not
                                // used, so a null body is also treated as success.
                                btnForget.setEnabled(true);
                                showShortToast(R.string.toast_find_pwd_success);
                                finish();
                            }

                            @Override
                            protected void onFailure(Call<RespInfo<RegisterResponse>> call, int status, String code, String message) {
                                btnForget.setEnabled(true);
                                showShortToast(message);
                                hideLoading();
                            }
                        });
                    } else {
                        // A null key response only re-enables the button, with no message to the
                        // user.
                        btnForget.setEnabled(true);
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int status, String code, String message) {
                    showShortToast(message);
                    btnForget.setEnabled(true);
                    hideLoading();
                }
            });
        }
    }
}
