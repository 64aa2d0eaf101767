/*
 * Drives the change-pay-password flow through three chained password dialogs. Tapping the update
 * row opens the old-password dialog; its entry is RSA-encrypted with a freshly fetched public key
 * and checked by the wallet service. If that check passes, the new-password dialog opens, and only
 * a password that passes the repeat and consecutive-digit checks moves on to the confirm dialog. A
 * matching confirmation fetches the key again and sends both passwords, each encrypted, in a reset
 * request. The fields oldPassword and newPassword carry plain values between the steps, so the
 * final request depends on the earlier dialogs having succeeded.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.request.ResetPasswordBody;
import com.caltatia.venue.customer.wallet.response.ValidPasswordResponse;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;
import com.caltatia.venue.customer.wallet.util.PasswordChecker;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import retrofit2.Call;

/**
 * 支付密码界面
 */
public class PayPasswordActivity extends BaseActivity {


    /**
     * 旧密码
     */
    private String oldPassword;

    /**
     * 新密码
     */
    private String newPassword;

    /**
     * 旧密码dialog
     */
    private PasswordDialog oldPasswordDialog;
    /**
     * 新密码dialog
     */
    private PasswordDialog newPasswordDialog;
    /**
     * 确认密码dialog
     */
    private PasswordDialog confirmPasswordDialog;
    /**
     * Supplies the modulus and public key used for encryption; a key is requested on every submit
     * rather than kept between steps.
     */
    private UserSystemApi publicKeyApi;
    private WalletApi walletApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_pay_password);
        // The dialogs are built once here and reused on every pass; initListener attaches
        // listeners to them, so they must exist before it runs.
        oldPasswordDialog = new PasswordDialog(this);
        oldPasswordDialog.setTitle(getString(R.string.title_update_pay_old_password));
        newPasswordDialog = new PasswordDialog(this);
        newPasswordDialog.setTitle(getString(R.string.title_update_pay_new_password));
        confirmPasswordDialog = new PasswordDialog(this);
        confirmPasswordDialog.setTitle(getString(R.string.title_update_pay_again_new_password));
        publicKeyApi = ApiClient.create(UserSystemApi.class);
        walletApi = ApiClient.create(WalletApi.class);
    }

    @Override
    protected void initListener() {
        oldPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(final String password) {
                // The loading indicator stays up across both chained calls, and each way out (null
                // key, a validation result, either failure) hides it.
                showLoading();
                publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(PayPasswordActivity.this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                        // A null key response only hides loading: no toast is shown and the dialog
                        // stays open.
                        if (response != null) {
                            // The password goes out encrypted with this response's modulus and
                            // key; the plain text is kept only locally.
                            walletApi.validPassword(RsaUtils.encrypt(password, response.modulus, response.publicKey)).enqueue(new ApiCallback<ValidPasswordResponse>(PayPasswordActivity.this) {
                                @Override
                                protected void onSuccess(Call<RespInfo<ValidPasswordResponse>> call, ValidPasswordResponse response) {
                                    hideLoading();
                                    if (response.result) {
                                        // The plain old password is kept for the final reset
                                        // request, where it is encrypted again with that request's
                                        // own key.
                                        oldPassword = password;
                                        oldPasswordDialog.dismiss();
                                        showNewPasswordDialog();
                                    } else {
                                        // For example, times 1 gives 2, so the error toast shows
                                        // "2" and the dialog stays open for another try; times 3
                                        // or more gives 0 or less, so the dialog closes and the
                                        // lock toast is shown.
                                        int errorCount = 3 - response.times;
                                        if (errorCount>0) {
                                            showShortToast(getString(R.string.toast_pay_password_error,String.valueOf(errorCount)));
                                        } else {
                                            oldPasswordDialog.dismiss();
                                            showShortToast(getString(R.string.toast_wallet_pay_password_lock));
                                        }

                                    }
                                }

                                @Override
                                protected void onFailure(Call<RespInfo<ValidPasswordResponse>> call, int code, String errorCode, String message) {
                                    showShortToast(message);
                                    hideLoading();
                                }
                            });
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int code, String errorCode, String message) {
                        showShortToast(message);
                        hideLoading();
                    }
                });

            }
        });

        newPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // The same-character check runs before the ascending and descending checks, so a
                // password failing both gets only the repeat toast. A rejected password leaves the
                // dialog open and newPassword unchanged.
                if (PasswordChecker.isAllSameChar(password)){
                    showShortToast(R.string.toast_wallet_pay_password_repeat);
                }else if (PasswordChecker.isAscendingDigits(password) || PasswordChecker.isDescendingDigits(password)){
                    showShortToast(R.string.toast_wallet_pay_password_continuity);
                }else {
                    newPassword = password;
                    newPasswordDialog.dismiss();
                    showConfirmPasswordDialog();
                }
            }
        });

        confirmPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // An empty newPassword makes this entry a silent no-op. A mismatch shows a toast
                // and leaves the confirm dialog open for retyping.
                if (!TextUtils.isEmpty(newPassword)){
                    if (!newPassword.equals(password)){
                        showShortToast(R.string.toast_wallet_pay_password_again);
                    }else {
                        showLoading();
                        publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(PayPasswordActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                                if (response != null) {
                                    // The old and new passwords are both encrypted with the same
                                    // freshly fetched key.
                                    ResetPasswordBody body = new ResetPasswordBody();
                                    body.oldPwd = RsaUtils.encrypt(oldPassword, response.modulus, response.publicKey);
                                    body.newPwd = RsaUtils.encrypt(newPassword, response.modulus, response.publicKey);
                                    walletApi.resetPassword(body).enqueue(new ApiCallback<String>(PayPasswordActivity.this) {
                                        @Override
                                        protected void onSuccess(Call<RespInfo<String>> call, String response) {
                                            // On success only the confirm dialog closes; the
                                            // activity stays open, and the stored passwords remain
                                            // until the next pass overwrites them.
                                            hideLoading();
                                            confirmPasswordDialog.dismiss();
                                            showShortToast(R.string.toast_update_pay_password_success);
                                        }

                                        @Override
                                        protected void onFailure(Call<RespInfo<String>> call, int code, String errorCode, String message) {
                                            hideLoading();
                                            showShortToast(message);
                                        }
                                    });
                                } else {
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

    /**
     * The null guards matter only before initView has created the dialogs.
     */
    private void showOldPasswordDialog(){
        if (oldPasswordDialog != null){
            oldPasswordDialog.showDialog();
        }
    }

    private void showNewPasswordDialog(){
        if (newPasswordDialog != null){
            newPasswordDialog.showDialog();
        }
    }

    private void showConfirmPasswordDialog(){
        if (confirmPasswordDialog != null){
            confirmPasswordDialog.showDialog();
        }
    }


    /**
     * The forget row leaves this flow for the phone-based reset screen; the update row starts the
     * three-dialog chain.
     */
    @OnClick({R.id.ll_update_password, R.id.ll_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_forget_password:
                startActivity(PayResetPasswordActivity.class);
                break;
            case R.id.ll_update_password:
                showOldPasswordDialog();
                break;
            default:
                break;
        }
    }
}
