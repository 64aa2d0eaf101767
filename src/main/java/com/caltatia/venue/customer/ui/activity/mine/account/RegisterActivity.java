/*
 * Runs the phone-number sign-up screen: the user asks for an SMS code, fills in phone, code and
 * password, accepts the agreement and submits. Asking for a code goes through an image-captcha
 * dialog, whose confirm listener sends the phone and captcha to the server and, on success, starts
 * a 60-second countdown on the code label. Submitting first validates the inputs into the phone,
 * code and password fields, then fetches an RSA public key, and only after it arrives sends the
 * registration with the encrypted password. The click handlers use the dialog, API clients and
 * timer that initView and initListener create, so those must be set up first.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.CaptchaBody;
import com.caltatia.venue.customer.bean.request.mine.RegisterBody;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.UserAgreementActivity;
import com.caltatia.venue.customer.ui.dialog.GraphCodeDialog;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.tencent.stat.StatService;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ValidateUtils;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * Description:注册页面
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Fields bound from the layout; the one for R.id.edt_phone is named edtAccount and holds the
     * phone number.
     */
    @BindView(R.id.edt_phone)
    EditText edtAccount;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * The agreement toggle keeps its state in the view's selected flag, which onViewClicked flips
     * and checkInput requires to be set.
     */
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Filled by checkInput from the trimmed inputs and read later inside the public-key callback,
     * so they hold the values validated at submit time, not edits made while the request is
     * pending.
     */
    private String phone;
    private String code;
    private String password;
    /**
     * Created in initListener; requestCaptcha starts or cancels it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    private UserApi accountApi;
    private UserSystemApi publicKeyApi;
    private GraphCodeDialog captchaDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean initStatusBar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created here so initListener can attach its confirm listener; sendCode later fills,
        // refreshes and shows it.
        captchaDialog = new GraphCodeDialog(this, this);
        publicKeyApi = ApiClient.create(UserSystemApi.class);
        accountApi = ApiClient.create(UserApi.class);
    }

    @Override
    protected void initListener() {

        // A blank captcha only shows a toast; otherwise the phone currently in the field is read
        // again and sent with the captcha.
        captchaDialog.setConfirmListener(new GraphCodeDialog.OnGraphCodeConfirmListener() {
            @Override
            public void onClick(View v, String captcha) {
                if (StringUtils2.isBlank(captcha)) {
                    showShortToast("请输入验证码");
                } else {
                    requestCaptcha(edtAccount.getText().toString().trim(), captcha);
                }
            }
        });

        // 60000 ms total with 1000 ms ticks; onTick shows whole seconds left by integer division,
        // e.g. 59400 ms left shows "59", and onFinish restores the label text and re-enables it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = String.valueOf(millisUntilFinished / 1000);
                tvCode.setText(time);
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
        // Cancelling stops pending ticks from writing to the label after the screen is destroyed.
        countDownTimer.cancel();
    }

    //检测输入
    private boolean checkInput() {

        // Checks run in order and stop at the first failure, so only one toast appears: phone
        // format, then a code of exactly four characters ("123" or "12345" fail), then the
        // password rules, then the agreement flag.
        phone = edtAccount.getText().toString().trim();
        code = edtCode.getText().toString().trim();
        password = edtPassword.getText().toString().trim();

        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
            return false;
        } else if (code.length() != 4) {
            showShortToast(R.string.toast_error_code);
            return false;
        } else if (!ValidateUtils.isValidPassword(password)) {
            showShortToast(R.string.toast_input_password);
            return false;
        } else if (!tvAgree.isSelected()) {
            showShortToast(R.string.toast_agree);
            return false;

        }
        return true;
    }


    private void savePhone() {
        // Saves the untrimmed text of the phone field, unlike the trimmed value sent for
        // registration.
        PreferenceHelper.setAccount(this, edtAccount.getText().toString());
    }

    //注册
    private void register() {
        // The analytics event is recorded on every tap, before validation.
        StatService.trackCustomKVEvent(this, "lg_app_regist", null);
        if (checkInput()) {
            // The button stays disabled until one of the callbacks below re-enables it, so
            // repeated taps cannot start overlapping requests.
            btnRegister.setEnabled(false);
            showLoading();

            publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse data) {
                    hideLoading();
                    if (data != null) {

                        String publicKey = data.publicKey;
                        String modulus = data.modulus;

                        RegisterBody body = new RegisterBody();
                        body.mobilePhone = phone;
                        body.captcha = code;
                        // Phone and code are sent as entered; only the password is RSA-encrypted
                        // with the modulus and exponent from the key response.
                        body.password = RsaUtils.encrypt(password, modulus, publicKey);

                        accountApi.registerAccount(body).enqueue(new ApiCallback<RegisterResponse>(RegisterActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<RegisterResponse>> call, RegisterResponse data) {
                                btnRegister.setEnabled(true);
                                // The token is stored only when data is present, but the rest runs
                                // either way: phone saved, toast shown, UserInfoActivity opened
                                // with current_intent 0, and this screen finished.
                                if (data != null) {
                                    PreferenceHelper.setRequestToken(RegisterActivity.this, data.token);
                                }
                                savePhone();
                                showShortToast(R.string.toast_register_success);
                                Intent intent = new Intent(RegisterActivity.this, UserInfoActivity.class);
                                intent.putExtra("current_intent", 0);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            protected void onFailure(Call<RespInfo<RegisterResponse>> call, int status, String code, String message) {
                                // Views are only touched if the host is still alive.
                                if (!isHostDestroyed()) {
                                    btnRegister.setEnabled(true);
                                    showShortToast(message);
                                    hideLoading();
                                }
                            }
                        });
                    } else {
                        // Without key data no registration is sent; re-enabling the button lets
                        // the user try again.
                        btnRegister.setEnabled(true);
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int status, String code, String message) {
                    showShortToast(message);
                    btnRegister.setEnabled(true);
                    hideLoading();
                }
            });
        }
    }
    //发送验证码

    private void sendCode() {

        String mobilePhone = edtAccount.getText().toString().trim();
        // Empty and malformed numbers get different toasts; only a valid number opens the dialog.
        if (TextUtils.isEmpty(mobilePhone)) {
            showShortToast("请输入手机号");
        } else if (ValidateUtils.isPhoneInvalid(mobilePhone)) {
            showShortToast(R.string.toast_error_phone);
        } else {
            // The dialog is given the phone and a fresh image each time before it is shown.
            captchaDialog.setCode(mobilePhone);
            captchaDialog.refresh();
            captchaDialog.show();
        }
    }

    //请求验证码
    private void requestCaptcha(String phone, String captcha) {
        CaptchaBody body = new CaptchaBody(phone, captcha);
        // On success the dialog is dismissed and the code label disabled while the countdown runs,
        // so no new code can be requested until onFinish.
        accountApi.registerByCaptcha(body).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String data0) {
                showLongToast(R.string.toast_code_success);
                captchaDialog.dismiss();
                tvCode.setEnabled(false);
                countDownTimer.start();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                // Whatever the failure, the countdown is cancelled and the label reset and
                // enabled; the captcha image is refreshed only for the one code tested here.
                showShortToast(message);
                if ("10007".equals(code)) {
                    //验证失败刷新图形码
                    captchaDialog.refresh();
                }
                countDownTimer.cancel();
                tvCode.setEnabled(true);
                tvCode.setText(getString(R.string.label_get_code));
            }
        });
    }

    /**
     * Finishes this screen when a COMPLETE_INFO_SUCCESS event arrives on the bus; other event
     * sources are ignored.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }

    @OnClick({R.id.tv_agree, R.id.tv_code, R.id.iv_back, R.id.tv_agreement, R.id.btn_register})
    public void onViewClicked(View view) {
        // One handler serves every click bound in the annotation, dispatching on the view id.
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.tv_agree:
                // Tapping the agreement label flips its selected flag, which checkInput reads as
                // acceptance.
                if (tvAgree.isSelected()) {
                    tvAgree.setSelected(false);
                } else {
                    tvAgree.setSelected(true);
                }
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_eye)
    public void onEyeChecked(boolean checked) {
        // Switches the password field between visible and masked text; both branches then put the
        // cursor after the last character.
        if (checked) {
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edtPassword.setSelection(edtPassword.length());
        } else {
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtPassword.setSelection(edtPassword.length());
        }
    }
}
