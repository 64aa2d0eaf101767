/*
 * Lets a user set a password by typing it twice into masked fields. Text watchers keep the trimmed
 * texts in passwordOne and passwordTwo and enable the button only when both are non-empty. A click
 * checks that the entries match and meet the strength rules, fetches an RSA public key, encrypts
 * passwordOne with it, and sends it with the stored phone number. On success the screen shows a
 * toast, posts a sticky SET_PASSWORD_SUCCESS event and finishes. initData must run before any
 * click, since it creates both API services.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.alnovex.app.library.util.ValidateUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.ToastUtils2;

import javax.annotation.Nullable;

import retrofit2.Call;

/**
 * 密码设置
 */

public class PassWordSetActivity extends BaseActivity {
    @BindView(R.id.bt_password_set)
    Button btPasswordSet;
    @BindView(R.id.et_password_one)
    EditText etPasswordOne;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;

    /**
     * Trimmed texts written by the watchers; passwordOne is the value that gets encrypted and sent
     * once validation passes.
     */
    private String passwordOne;
    private String passwordTwo;
    private UserSystemApi publicKeyService;
    private UserApi userService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_password_set_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(getString(R.string.text_set_password));
        etPasswordOne.setTransformationMethod(new PasswordMaskTransformation());
        etPasswordTwo.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both services are built here and used only inside the click flow.
        publicKeyService = ApiClient.create(UserSystemApi.class);
        userService = ApiClient.create(UserApi.class);
    }

    @Override
    protected void initListener() {
        etPasswordOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field holding only spaces counts as empty and disables the
                // button, so each watcher re-checks both values after every edit.
                passwordOne = s.toString().trim();
                if (StringUtils.isEmpty(passwordOne)) {
                    btPasswordSet.setEnabled(false);
                    return;
                }
                if (StringUtils.isEmpty(passwordTwo)) {
                    btPasswordSet.setEnabled(false);
                    return;
                }
                btPasswordSet.setEnabled(true);
            }
        });
        etPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher with the two fields' roles swapped, so typing in
                // either field re-evaluates the button.
                passwordTwo = s.toString().trim();
                if (StringUtils.isEmpty(passwordTwo)) {
                    btPasswordSet.setEnabled(false);
                    return;
                }
                if (StringUtils.isEmpty(passwordOne)) {
                    btPasswordSet.setEnabled(false);
                    return;
                }
                btPasswordSet.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.bt_password_set)
    public void onViewClicked(View view) {
        // When validation fails, a toast has already been shown and no request is made.
        if (validateInputs()) {
            //请求公钥
            publicKeyService.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call,
                        PublicKeyResponse publicKeyResponse) {
                    // A null key response ends the flow without any message.
                    if (publicKeyResponse != null) {
                        String publicKey = publicKeyResponse.publicKey;
                        String modulus = publicKeyResponse.modulus;
                        // Encrypts with the modulus and key returned by this request, so each
                        // submission uses a freshly fetched key.
                        final String afterPassword = RsaUtils
                                .encrypt(passwordOne, modulus, publicKey);
                        PasswordSetBody requestBody = new PasswordSetBody();
                        // The phone number comes from the stored user info rather than from this
                        // screen.
                        requestBody.mobilePhone = PreferenceHelper.getUserInfo(PassWordSetActivity.this).mobilePhone;
                        requestBody.password = afterPassword;
                        // bindToLifecycle ties the subscription to the activity, so a result
                        // arriving after the screen is gone is not delivered.
                        userService.updateHomePassword(requestBody)
                                .compose(bindToLifecycle())
                                .compose(ResponseHandler.<String>responseTransformer())
                                .subscribe(new CallbackObserver<String>() {
                                    @Override
                                    public void onSuccess(@Nullable String s) {
                                        showShortToast(R.string.toast_password_set_successful);
                                        // A sticky post lets a subscriber that registers after
                                        // this screen finishes still receive the event.
                                        EventBusHelper
                                                .postSticky(new ActionEvent(EventType.SET_PASSWORD_SUCCESS));
                                        finish();
                                    }
                                });
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int error, String code,
                        String message) {
                    // Only failures of the key request are shown here; set-password errors go to
                    // CallbackObserver.
                    showShortToast(message);
                }
            });
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInputs() {
        // Checks run in a fixed order and only the first failure is reported; for example,
        // "abc123" against "abc124" shows only the mismatch toast. The locals shadow the fields of
        // the same name but are trimmed the same way, so they hold the same text.
        boolean validate = false;
        String passwordOne = etPasswordOne.getText().toString().trim();
        String passwordTwo = etPasswordTwo.getText().toString().trim();
        if (!passwordOne.equals(passwordTwo)) {
            ToastUtils2.show(this, R.string.text_password_not_equal);
        } else if (!ValidateUtils.isValidPassword(passwordOne)) {
            ToastUtils2.show(this, R.string.toast_input_password);
        } else if (!ValidateUtils.containsLetterAndDigit(passwordOne)) {
            ToastUtils2.show(this, R.string.text_password_contain_letter_number);
        } else {
            validate = true;
        }
        return validate;
    }
}
