/*
 * Resets the pay password through phone verification. Tapping send code validates the phone field
 * and opens a graph-code dialog; its code and the phone request an SMS code, and on success the
 * send label is disabled while a 60-second countdown shows the seconds left. Commit checks the
 * phone and a four-character code, stores both in fields and asks the wallet service to verify
 * them; on success a password dialog and then a confirm dialog follow. A matching confirmation is
 * RSA-encrypted with a freshly fetched key and sent with the stored phone and code, and the
 * activity finishes after a successful reset.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.dialog.GraphCodeDialog;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.request.CodeBody;
import com.caltatia.venue.customer.wallet.request.ResetPasswordPhoneBody;
import com.caltatia.venue.customer.wallet.request.ValidMobileBody;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;
import com.caltatia.venue.customer.wallet.util.PasswordChecker;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ValidateUtils;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.StringUtils2;
import retrofit2.Call;

public class PayResetPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * The timer is created in initListener, started when a code request succeeds, and cancelled in
     * onDestroy or on error code 10010.
     */
    private CountDownTimer countDownTimer;
    private WalletApi walletApi;

    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码
     */
    private String code;

    /**
     * 验证码
     */
    private GraphCodeDialog verifyCodeDialog ;

    /**
     * 密码输入Dialog
     */
    private PasswordDialog passwordInputDialog;

    /**
     * 确认密码
     */
    private PasswordDialog confirmPasswordDialog;

    /**
     * 上一次
     */
    private String password;

    /**
     * Supplies the modulus and public key for encrypting the new password, fetched again on each
     * submit.
     */
    private UserSystemApi publicKeyApi;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_reset_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_reset_pay_password);
        publicKeyApi = ApiClient.create(UserSystemApi.class);
        walletApi = ApiClient.create(WalletApi.class);
        verifyCodeDialog = new GraphCodeDialog(this,this);
        passwordInputDialog = new PasswordDialog(this);
        passwordInputDialog.setTitle(getString(R.string.title_update_pay_password));
        confirmPasswordDialog = new PasswordDialog(this);
        confirmPasswordDialog.setTitle(getString(R.string.title_update_pay_again_password));
    }

    @Override
    protected void initListener() {
        // An empty graph code only shows a toast. Otherwise the phone is read from the input field
        // again at this moment, not taken from the value given to setCode in sendCode.
        verifyCodeDialog.setConfirmListener(new GraphCodeDialog.OnGraphCodeConfirmListener() {
            @Override
            public void onClick(View view, String vcode) {
                if (StringUtils2.isEmpty(vcode)){
                    showShortToast("请输入验证码");
                } else {
                    requestCode(edtPhone.getText().toString().trim(),vcode);
                }
            }
        });

        // The countdown runs 60 000 ms in 1 000 ms ticks, and integer division shows whole
        // seconds, so 42 300 ms left shows "42". onFinish restores the label and re-enables the
        // view.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String value = String.valueOf(millisUntilFinished / 1000);
                tvSendCode.setText(value);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText(getString(R.string.label_get_code));
                tvSendCode.setEnabled(true);
            }
        };

        // Uses the same checks as the change flow; a rejected password keeps the dialog open and
        // leaves the stored password unchanged.
        passwordInputDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                if (PasswordChecker.isAllSameChar(password)){
                    showShortToast(R.string.toast_wallet_pay_password_repeat);
                }else if (PasswordChecker.isAscendingDigits(password) || PasswordChecker.isDescendingDigits(password)){
                    showShortToast(R.string.toast_wallet_pay_password_continuity);
                }else {
                    // The qualified name is needed because the parameter shadows the field of the
                    // same name.
                    PayResetPasswordActivity.this.password = password;
                    passwordInputDialog.dismiss();
                    showConfirmPasswordDialog();
                }
            }
        });

        confirmPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // An empty confirmation is ignored, and a mismatch shows a toast and keeps the
                // dialog open.
                if (!TextUtils.isEmpty(password)){
                    if (!PayResetPasswordActivity.this.password.equals(password)){
                        showShortToast(R.string.toast_wallet_pay_password_again);
                    }else {
                        showLoading();
                        publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(PayResetPasswordActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                                if (response != null) {
                                    // Phone and code are taken from the phone and code fields
                                    // stored by validateInputs, not read from the input fields
                                    // at submit time.
                                    ResetPasswordPhoneBody newBody = new ResetPasswordPhoneBody();
                                    // Only the password is encrypted; phone and code go as plain
                                    // values.
                                    newBody.code = PayResetPasswordActivity.this.code;
                                    newBody.password = RsaUtils.encrypt(PayResetPasswordActivity.this.password, response.modulus, response.publicKey);
                                    newBody.phone =PayResetPasswordActivity.this.phone;
                                    walletApi.resetPasswordByPhone(newBody).enqueue(new ApiCallback<String>(PayResetPasswordActivity.this) {
                                        @Override
                                        protected void onSuccess(Call<RespInfo<String>> call, String response) {
                                            hideLoading();
                                            confirmPasswordDialog.dismiss();
                                            showShortToast(R.string.toast_update_pay_password_success);
                                            // Once the reset succeeds the activity closes, so the
                                            // user returns to the previous screen.
                                            finish();
                                        }

                                        @Override
                                        protected void onFailure(Call<RespInfo<String>> call, int code, String errorCode, String message) {
                                            showShortToast(message);
                                            hideLoading();
                                        }
                                    });
                                }else {
                                    hideLoading();
                                }
                            }

                            @Override
                            protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int code, String errorCode, String message) {
                                hideLoading();
                                showShortToast(message);
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any running countdown from updating tvSendCode after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    private void showPasswordDialog(){
        if (this.passwordInputDialog != null){
            passwordInputDialog.showDialog();
        }
    }

    private void showConfirmPasswordDialog(){
        if (this.confirmPasswordDialog != null){
            this.confirmPasswordDialog.showDialog();
        }
    }




    /**
     * 发送验证码
     */
    private void sendCode() {
        // The empty check comes before the format check, so each case gets its own toast.
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
        } else if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
        } else {
            // The dialog receives the phone, refreshes its image and then shows; the phone is not
            // saved to the phone field here.
            verifyCodeDialog.setCode(phone);
            verifyCodeDialog.refresh();
            verifyCodeDialog.show();
        }
    }

    /**
     * 请求验证码接口
     */
    private void requestCode(String phone,String vcode) {
        CodeBody body = new CodeBody();
        body.mobilePhone = phone;
        body.vcode = vcode;
        Call<RespInfo<String>> apiCall = walletApi.sendVerificationCode(body);
        showLoading();
        apiCall.enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String response) {
                hideLoading();
                showLongToast(R.string.toast_code_success);
                verifyCodeDialog.dismiss();
                // The label stays disabled until onFinish, or until error code 10010, so a new
                // request cannot start mid-countdown.
                tvSendCode.setEnabled(false);
                countDownTimer.start();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int code, String errorCode, String message) {
                hideLoading();
                showShortToast(message);
                // On 10007 only the graph image refreshes and the dialog stays open. On 10010 the
                // countdown is cancelled and the label reset. Any other code only shows the
                // message.
                if ("10007".equals(errorCode)){
                    verifyCodeDialog.refresh();
                }else if (errorCode.equals("10010")){
                    countDownTimer.cancel();
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText(getString(R.string.label_get_code));
                }
            }
        });
    }


    /**
     * 检验手机号和验证码
     */
    private boolean validateInputs() {
        // The trimmed values are stored even when validation fails; the reset request later reads
        // these fields rather than the inputs.
        phone = edtPhone.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
            return false;
        }else if (code.length()!=4){
            showShortToast(R.string.toast_error_code);
            return false;
        }
        return true;
    }

    /**
     * 验证手机号和验证码
     */
    public void verifyMobileCode() {
        // Invalid input stops here with a toast and no request. On success only the password
        // dialog opens, and phone and code stay stored for the reset.
        if (validateInputs()){
            ValidMobileBody body = new ValidMobileBody();
            body.mobilePhone = phone;
            body.code = code;
            showLoading();
            walletApi.validMobile(body).enqueue(new ApiCallback<String>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<String>> call, String response) {
                    hideLoading();
                    showPasswordDialog();
                }

                @Override
                protected void onFailure(Call<RespInfo<String>> call, int code, String errorCode, String message) {
                    showShortToast(message);
                    hideLoading();
                }
            });
        }

    }

    /**
     * The send-code label starts the graph-code step, and commit starts the phone and code
     * verification.
     */
    @OnClick({R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.btn_commit:
                verifyMobileCode();
                break;
            default:
                break;
        }
    }


}
