/*
 * Pays an existing order with a member card number or phone number. On creation it reads the order
 * number and type from the intent extras, creates the API clients and three password dialogs, and
 * loads the order details into the header views. Tapping pay needs a non-empty card or phone
 * entry, then asks the server whether a pay password exists: if it does, the entry dialog collects
 * it; otherwise a reminder leads into a two-step set-password flow. Each password sent to the
 * server is first RSA-encrypted with a freshly fetched public key, so each send chains two
 * requests.
 */
package com.caltatia.venue.customer.associator;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.request.AssociatorPayBody;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentApi;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;
import com.caltatia.venue.customer.wallet.util.PasswordChecker;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.RsaUtils;

import retrofit2.Call;

/**
 * 会员卡支付
 */
public class AssociatorPayActivity extends BaseActivity {
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    /**
     * Holds the first entry from the new-password dialog once it passes the strength checks; the
     * confirm dialog compares its input against this value.
     */
    private String payPassword;
    private String orderNo;
    private String orderType;
    private PaymentApi paymentApi;
    private OrderApi orderApi;
    private WalletApi walletApi;
    private UserSystemApi publicKeyApi;
    /**
     * passwordDialog collects an existing password for payment, while the other two run the
     * set-password steps, new entry first and confirmation second.
     */
    private PasswordDialog passwordDialog, newPasswordDialog, confirmPasswordDialog;
    public static final String EXTRA_ORDER_NO = "order_no";
    public static final String EXTRA_ORDER_TYPE = "order_type";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_associator_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Either extra may be absent; an empty order number makes loadOrderDetails skip its
        // request.
        orderNo = getStringExtra(EXTRA_ORDER_NO);
        orderType = getStringExtra(EXTRA_ORDER_TYPE);
        setCenterTitleText(R.string.title_associator_pay);
        paymentApi = ApiClient.create(PaymentApi.class);
        orderApi = ApiClient.create(OrderApi.class);
        walletApi = ApiClient.create(WalletApi.class);
        publicKeyApi = ApiClient.create(UserSystemApi.class);
        passwordDialog = new PasswordDialog(this);
        newPasswordDialog = new PasswordDialog(this);
        confirmPasswordDialog = new PasswordDialog(this);
        // Only the confirm dialog gets its own title here; the other two keep the dialog's
        // default.
        confirmPasswordDialog.setTitle(getString(R.string.title_update_pay_again_password));
        // Must run after the clients are created, because it uses orderApi.
        loadOrderDetails();
    }

    @Override
    protected void initListener() {
        passwordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // The entered password goes straight to payment; this listener does not dismiss
                // the dialog.
                submitPayment(password);
            }
        });
        newPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // Passwords that PasswordChecker flags are refused with a toast, and the dialog
                // stays open so the user can type again.
                if (PasswordChecker.isAllSameChar(password)) {
                    showShortToast(R.string.toast_wallet_pay_password_repeat);
                    return;
                }
                if (PasswordChecker.isAscendingDigits(password) || PasswordChecker.isDescendingDigits(password)) {
                    showShortToast(R.string.toast_wallet_pay_password_continuity);
                    return;
                }
                // Stored only after both checks pass; the flow then moves on to the confirm
                // dialog.
                payPassword = password;
                newPasswordDialog.dismiss();
                showConfirmPasswordDialog();
            }
        });

        confirmPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // Guards against reaching the confirm step without a stored first entry, in which
                // case the input is ignored.
                if (TextUtils.isEmpty(payPassword)) {
                    return;
                }
                // A mismatch keeps the confirm dialog open with a toast, and payPassword is kept,
                // so a retry compares against the same first entry.
                if (!payPassword.equals(password)) {
                    showShortToast(R.string.toast_wallet_pay_password_again);
                    return;
                }
                // The stored plain password is passed on; encryption happens inside
                // updatePayPassword.
                updatePayPassword(payPassword);
            }
        });
    }

    /**
     * 检查支付密码是否已设置
     */
    public void checkPayPassword() {
        paymentApi.checkPayPassword().enqueue(new ApiCallback<Integer>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<Integer>> call, Integer response) {
                // The server answers with an Integer flag: exactly 1 opens the entry dialog, any
                // other non-null value shows the set-password reminder, and null does nothing.
                if (response != null) {
                    if (response == 1) {
                        showPasswordDialog();
                    } else {
                        showSetPasswordRemind();
                    }
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<Integer>> call, int errorCode, String message1, String message2) {
                // message2 is used as the user-facing error text in every failure handler here.
                showShortToast(message2);
            }
        });
    }


    private void loadOrderDetails() {
        // With no order number no request is made, and the header views keep whatever the layout
        // gives them.
        if (!TextUtils.isEmpty(orderNo)) {
            showLoading();
            orderApi.getBusinessOrderDetails(orderNo, orderType).enqueue(new ApiCallback<OrderDetailsResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<OrderDetailsResponse>> call, OrderDetailsResponse response) {
                    hideLoading();
                    if (response != null) {
                        tvOrderNo.setText(response.getOrderNo());
                        tvOrderName.setText(response.getOrderName());
                        // The total price is inserted into the label_default_price format string.
                        tvOrderPrice.setText(getString(R.string.label_default_price, response.getTotalPrice()));
                    }
                }

                @Override
                protected void onFailure(Call<RespInfo<OrderDetailsResponse>> call, int errorCode,
                                         String message1, String message2) {
                    showShortToast(message2);
                    // Loading is hidden on both outcomes so the spinner never stays up after the
                    // request ends.
                    hideLoading();
                }
            });
        }
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked() {
        // Whitespace-only input counts as empty, so nothing is sent until a card number or phone
        // is entered.
        if (edtNum.getText().toString().trim().isEmpty()) {
            showShortToast(R.string.hint_associator_card_or_num);
        } else {
            checkPayPassword();
        }
    }

    /**
     * 更新支付密码
     *
     * @param password 密码
     */
    private void updatePayPassword(final String password) {
        // The spinner covers both chained requests and is hidden on every ending path, including a
        // null key response.
        showLoading();
        publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                if (response != null) {
                    // The key's modulus and exponent encrypt the password before setPassword is
                    // called; without a key nothing is sent.
                    walletApi.setPassword(RsaUtils.encrypt(password, response.modulus, response.publicKey))
                            .enqueue(new ApiCallback<String>(AssociatorPayActivity.this) {
                                @Override
                                protected void onSuccess(Call<RespInfo<String>> call, String response) {
                                    hideLoading();
                                    // On success only the confirm dialog closes; the user taps pay
                                    // again to pay with the new password.
                                    confirmPasswordDialog.dismiss();
                                    showShortToast(R.string.toast_update_pay_password_success);
                                }

                                @Override
                                protected void onFailure(Call<RespInfo<String>> call, int errorCode,
                                                         String message1, String message2) {
                                    hideLoading();
                                    showShortToast(message2);
                                }
                            });
                } else {
                    hideLoading();
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int errorCode, String message1, String message2) {
                hideLoading();
                showShortToast(message2);
            }
        });
    }

    private void submitPayment(final String inputPassword) {
        // Read when the password is submitted, so this is the entry field's text at that moment.
        final String cardNoOrPhone = edtNum.getText().toString().trim();
        final AssociatorPayBody requestBody = new AssociatorPayBody();
        requestBody.orderNo = orderNo;
        requestBody.cardNoOrPhone = cardNoOrPhone;
        // No loading indicator runs in this path; a new public key is fetched for each payment
        // attempt.
        publicKeyApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                if (response == null) {
                    return;
                }
                // The request body then carries the order number, the card or phone, and the
                // encrypted password.
                requestBody.password = RsaUtils.encrypt(inputPassword, response.modulus, response.publicKey);
                paymentApi.associatorPay(requestBody).enqueue(new ApiCallback<String>(AssociatorPayActivity.this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String response) {
                        showShortToast(R.string.toast_pay_success);
                        // Posted sticky so subscribers that register after this activity finishes
                        // still receive the result.
                        EventBusHelper.postSticky(new ActionEvent(EventType.PAY_SUCCESS));
                        finish();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int errorCode, String message1, String message2) {
                        showShortToast(message2);
                        // When message1 is "90000" the screen stays open with the toast so the
                        // user can try again; any other failure posts a sticky failure event and
                        // closes the screen.
                        if (!"90000".equals(message1)) {
                            EventBusHelper.postSticky(new ActionEvent(EventType.PAY_FAILURE));
                            finish();
                        }
                    }
                });
            }

            @Override
            protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int errorCode, String message1, String message2) {
                showShortToast(message2);
            }
        });
    }

    /**
     * 显示输密码弹窗
     */
    private void showPasswordDialog() {
        // The dialogs are created in initView, so these null checks only matter if a show method
        // runs before that.
        if (passwordDialog != null) {
            passwordDialog.showDialog();
        }
    }

    /**
     * 显示输入新密码弹窗
     */
    private void showNewPasswordDialog() {
        if (newPasswordDialog != null) {
            newPasswordDialog.showDialog();
        }
    }

    /**
     * 显示再次输入新密码弹窗
     */
    private void showConfirmPasswordDialog() {
        if (confirmPasswordDialog != null) {
            confirmPasswordDialog.showDialog();
        }
    }


    private void showSetPasswordRemind() {
        // Click type 1 opens the new-password dialog, type 3 dismisses the reminder, and other
        // types are ignored.
        new ConfirmDialog.Builder(this).setTitle(getString(R.string.text_remind))
                .setMessage(R.string.dialog_set_password_content)
                .setPositiveText(R.string.dialog_now_set)
                .setNegativeText(R.string.text_cancel)
                .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog, int clickType) {
                        switch (clickType) {
                            case 1:
                                showNewPasswordDialog();
                                break;
                            case 3:
                                confirmDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
    }
}
