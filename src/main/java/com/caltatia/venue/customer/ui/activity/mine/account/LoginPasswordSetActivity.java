/*
 * Sets a login password for the mobile number passed in the intent. The password is masked by
 * default, can be shown with the eye icon, and enables submit once non-empty. Submitting checks
 * the password rules, starts a registration analytics lookup, fetches an RSA public key and sends
 * the password encrypted with it. Success posts a sticky SET_PASSWORD_SUCCESS event, opens the
 * password login screen with the same number and closes this one. The screen also closes when
 * COMPLETE_INFO_SUCCESS arrives.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.PasswordSetBody;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.PasswordMaskTransformation;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.stat.StatService;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.ToastUtils2;
import com.alnovex.app.library.util.ValidateUtils;

import org.greenrobot.eventbus.Subscribe;

import javax.annotation.Nullable;

import retrofit2.Call;

public class LoginPasswordSetActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_visible)
    ImageView ivVisible;
    @BindView(R.id.bt_ensure)
    Button btSure;

    /**
     * Intent extra holding the mobile number; also used as the extra key when starting
     * LoginWithPasswordActivity.
     */
    public final static String MOBILE_KEY = "mobile";
    /**
     * State of the eye icon; it starts false to match the mask that initView installs.
     */
    private boolean passwordVisible = false;
    private String mobile;
    private String password;
    private UserApi accountApi;
    private UserSystemApi securityApi;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_password_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The number read here is sent with both the registration check and the password update.
        mobile = getStringExtra(MOBILE_KEY);
        etPassword.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        securityApi = ApiClient.create(UserSystemApi.class);
        accountApi = ApiClient.create(UserApi.class);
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
                // The trimmed text is what validatePassword checks and what gets encrypted; submit
                // stays enabled only while it is non-empty.
                password = s.toString().trim();
                if (StringUtils.isEmpty(password)) {
                    btSure.setEnabled(false);
                } else {
                    btSure.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.iv_visible, R.id.bt_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visible:
                // Each toggle swaps between plain and masked display and mirrors the state on the
                // icon's selected flag. The cursor is moved back to the end after each swap.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    //可见
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivVisible.setSelected(true);
                    etPassword.setSelection(etPassword.getText().length());

                } else {
                    etPassword.setTransformationMethod(new PasswordMaskTransformation());
                    ivVisible.setSelected(false);
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.bt_ensure:
                submitPassword();
                break;
        }
    }

    private void trackRegisterEvent() {
        // Runs alongside the password submit without blocking it; the registration event is
        // recorded only when the server answers 1 for this number.
        accountApi.checkRegistered(mobile)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer response) {
                        if (response == 1) {
                            StatService.trackCustomKVEvent(LoginPasswordSetActivity.this, "lg_app_regist", null);
                        }
                    }
                });
    }

    private void submitPassword() {
        if (validatePassword()) {
            trackRegisterEvent();
            securityApi.getPublicKey()
                    .enqueue(new ApiCallback<PublicKeyResponse>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call,
                                                 PublicKeyResponse response) {
                            if (response != null) {
                                // The key response supplies an exponent and a modulus, and the
                                // password is encrypted with both, so only the encrypted form goes
                                // into the request body.
                                String key = response.publicKey;
                                String modules = response.modulus;
                                String newpassword = RsaUtils.encrypt(password, modules, key);
                                PasswordSetBody request = new PasswordSetBody();
                                request.mobilePhone = mobile;
                                request.password = newpassword;
                                accountApi.updateHomePassword(request)
                                        .compose(bindToLifecycle())
                                        .compose(ResponseHandler.responseTransformer())
                                        .subscribe(new CallbackObserver<String>() {
                                            @Override
                                            public void onSuccess(@Nullable String result) {
                                                // Only after the update succeeds does the screen
                                                // announce it, hand the number to the password login
                                                // screen and close.
                                                showShortToast(R.string.toast_password_set_successful);
                                                EventBusHelper.postSticky(new ActionEvent(EventType.SET_PASSWORD_SUCCESS));
                                                startActivity(LoginWithPasswordActivity.class, MOBILE_KEY, mobile);
                                                finish();
                                            }
                                        });
                            }
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<PublicKeyResponse>> call,
                                                 int status, String code, String message) {
                            // A failed key fetch shows the server message and nothing is sent; a
                            // null key body sends nothing either.
                            showShortToast(message);
                        }
                    });
        }
    }

    private boolean validatePassword() {
        boolean result = false;
        // The checks run in order and stop at the first failure, each with its own toast. For
        // example, "abcdef" has no digit, so it fails here before the general rule is tried; the
        // result is true only when both pass.
        if (!ValidateUtils.containsLetterAndDigit(password)) {
            ToastUtils2.show(this, R.string.text_password_contain_letter_number);
        } else if (!ValidateUtils.isValidPassword(password)) {
            ToastUtils2.show(this, R.string.toast_input_password);
        } else {
            result = true;
        }
        return result;
    }

    //更新页面接收更新OK信息
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Closes this screen when another screen reports that profile completion succeeded.
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }
}
