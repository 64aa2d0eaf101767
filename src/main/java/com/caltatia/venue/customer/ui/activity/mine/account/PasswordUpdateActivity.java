/*
 * Changes the logged-in user's password. A click validates the three inputs, disables the button,
 * shows loading and fetches an RSA public key. The old and new passwords are each encrypted with
 * that key and sent in an update request. On success a one-button dialog appears; confirming it
 * logs out, clears stored user data, posts a sticky UPDATE_PASSWORD_SUCCESS event, opens the
 * password login screen with the phone number as the "mobile" extra, and finishes. oldPassword and
 * newPassword are written by validateInputs and read later by the asynchronous key callback.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.LoginOutResponse;
import com.caltatia.venue.customer.bean.request.mine.PasswordUpdateBody;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.dialog.TitleOneButtonDialog;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.util.ValidateUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.alnovex.app.library.util.ToastUtils2;

import retrofit2.Call;

/**
 * 修改密码
 */

public class PasswordUpdateActivity extends BaseActivity {

    @BindView(R.id.edt_password_old)
    EditText edtPwdOld;
    @BindView(R.id.edt_password_new)
    EditText edtPwdNew;
    @BindView(R.id.edt_password_end)
    EditText edtPwdEnd;
    @BindView(R.id.btn_update_password)
    Button btnCommit;

    private UserSystemApi publicKeyService;
    private UserApi userService;

    /**
     * Set only by validateInputs, so they hold the values that were checked when the key callback
     * encrypts them.
     */
    private String oldPassword;
    private String newPassword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        publicKeyService = ApiClient.create(UserSystemApi.class);
        userService = ApiClient.create(UserApi.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(getString(R.string.title_update_password));
    }

    @OnClick(R.id.btn_update_password)
    public void onUpdatePassword(){
        submitUpdate();
    }

    /**
     * 验证输入
     */
    private boolean validateInputs() {
        boolean validate = false;
        // Stored in fields rather than locals because the key callback reads them after this
        // method returns.
        oldPassword = edtPwdOld.getText().toString().trim();
        newPassword = edtPwdNew.getText().toString().trim();
        String passwordEnd = edtPwdEnd.getText().toString().trim();
        // Only the new password is checked for match, length and letter-plus-digit rules; the old
        // password is sent as typed after trimming.
        if (!newPassword.equals(passwordEnd)) {
            ToastUtils2.show(this, R.string.text_password_not_equal);
        } else if (!ValidateUtils.isValidPassword(newPassword)) {
            ToastUtils2.show(this, R.string.toast_input_password);
        } else if (!ValidateUtils.containsLetterAndDigit(newPassword)) {
            ToastUtils2.show(this, R.string.text_password_contain_letter_number);
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * 提交密码修改请求
     */
    private void submitUpdate(){
        if (!validateInputs()){
            return;
        }

        // Disabling blocks a second submission while the key request is pending; each callback
        // path re-enables the button.
        btnCommit.setEnabled(false);
        showLoading();
        //请求公钥
        publicKeyService.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call,
                    PublicKeyResponse publicKeyResponse) {
                // The button and the loading view are restored as soon as the key arrives, before
                // the update request is sent.
                btnCommit.setEnabled(true);
                hideLoading();
                // With a null key response nothing is sent, and the button is already re-enabled.
                if (publicKeyResponse != null) {
                    String publicKey = publicKeyResponse.publicKey;
                    String modulus = publicKeyResponse.modulus;
                    PasswordUpdateBody requestBody = new PasswordUpdateBody();
                    // Both passwords are encrypted with the same freshly fetched key pair.
                    requestBody.oldPwd = RsaUtils
                            .encrypt(oldPassword, modulus, publicKey);
                    requestBody.newPwd = RsaUtils
                            .encrypt(newPassword, modulus, publicKey);
                    userService.updatePassword(requestBody)
                            .enqueue(new ApiCallback<RegisterResponse>(PasswordUpdateActivity.this) {
                                @Override
                                protected void onSuccess(Call<RespInfo<RegisterResponse>> call,
                                        RegisterResponse response) {
                                    btnCommit.setEnabled(true);
                                    // Success does not log out by itself; the user must confirm
                                    // the dialog first.
                                    showUpdateSuccessDialog();
                                }

                                @Override
                                protected void onFailure(Call<RespInfo<RegisterResponse>> call,
                                        int status, String code, String message) {
                                    btnCommit.setEnabled(true);
                                    showShortToast(message);
                                    hideLoading();
                                }
                            });
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int status, String code,
                    String message) {
                showShortToast(message);
                btnCommit.setEnabled(true);
                hideLoading();
            }
        });
    }

    private void showUpdateSuccessDialog(){
        // The dialog's only button runs logoutAndGoToLogin.
        TitleOneButtonDialog titleOneButtonDialog = new TitleOneButtonDialog();
        titleOneButtonDialog
                .setTitle(getResources().getString(R.string.text_password_update_to_login));
        titleOneButtonDialog.setButtonText(getResources().getString(R.string.text_sure));
        titleOneButtonDialog.setOnSureListener(new TitleOneButtonDialog.OnSureClickListener() {
            @Override
            public boolean onClick() {
                logoutAndGoToLogin();
                return true;
            }
        });
        titleOneButtonDialog
                .show(getSupportFragmentManager(), "password_update_dialog");
    }

    private void logoutAndGoToLogin(){
        // The phone number is read before logout because clearUserData wipes the stored user info,
        // and the login screen receives it as an extra.
        final String mobilePhone = PreferenceHelper.getUserInfo(this).mobilePhone;
        userService.logout().enqueue(new ApiCallback<LoginOutResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<LoginOutResponse>> call,
                    LoginOutResponse loginOutResponse) {
                hideLoading();
                // Stored data is cleared only after the server confirms the logout, and then the
                // login screen is opened and this one finishes.
                PreferenceHelper.clearUserData(PasswordUpdateActivity.this);
                EventBusHelper
                        .postSticky(new ActionEvent(EventType.UPDATE_PASSWORD_SUCCESS));
                CommonUtils.unbindAlias(PasswordUpdateActivity.this);
                startActivity(LoginWithPasswordActivity.class,"mobile",mobilePhone);
                finish();
            }

            @Override
            protected void onFailure(Call<RespInfo<LoginOutResponse>> call, int status, String code,
                    String message) {
                // If logout fails, the stored user data stays in place and the user remains on
                // this screen.
                hideLoading();
                showShortToast(message);
            }
        });
    }
}
