/*
 * Shows the user's wallet balance, points and rank, and runs both withdrawal to a bound bank card
 * and setting the pay password through dialogs and asynchronous API calls. initView creates the
 * API clients and dialogs and starts the wallet and bank-card loads. initListener attaches
 * listeners to those dialogs, so it depends on initView having created them. The loaded wallet,
 * bank card and rate are shared state that the cash dialog's validation, fee display and password
 * gating all read. A withdrawal goes from the cash dialog's confirm, through the verify dialog
 * when the wallet requires it, to verifyAndWithdraw and withdraw, and ends with a wallet refresh.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.ui.activity.mine.my.MyIntegralActivity;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.response.MyWalletResponse;
import com.caltatia.venue.customer.wallet.response.UserBankCardResponse;
import com.caltatia.venue.customer.wallet.response.ValidPasswordResponse;
import com.caltatia.venue.customer.wallet.ui.dialog.CashDialog;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;
import com.caltatia.venue.customer.wallet.util.PasswordChecker;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    /**
     * The set and repeat dialogs form the new-password flow; the verify dialog gates a withdrawal.
     */
    private PasswordDialog setPasswordDialog;
    private PasswordDialog repeatPasswordDialog;
    private PasswordDialog verifyPasswordDialog;
    private CashDialog cashDialog;
    private WalletApi walletApi;
    private UserSystemApi systemApi;
    /**
     * Holds the password the set dialog accepted until the repeat dialog matches it.
     */
    private String newPayPassword;
    /**
     * Null until the first wallet load succeeds; the cash dialog listeners read its balance, lock
     * flag and cost limits.
     */
    private MyWalletResponse wallet;
    private UserBankCardResponse bankCard;
    /**
     * Copied from the wallet on the first load only; fees are rate / 1000 of the amount.
     */
    private float rate;
    /**
     * Starts empty so the equals("1") checks work before the wallet loads; afterwards it mirrors
     * the wallet's password field.
     */
    private String payPassword = "";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_my_wallet);
        walletApi = ApiClient.create(WalletApi.class);
        systemApi = ApiClient.create(UserSystemApi.class);

        // The dialogs exist before the loads start because both load callbacks write into
        // cashDialog.
        cashDialog = new CashDialog(this);

        setPasswordDialog = new PasswordDialog(this);
        setPasswordDialog.setTitle(getString(R.string.title_update_pay_set_password));

        repeatPasswordDialog = new PasswordDialog(this);
        repeatPasswordDialog.setTitle(getString(R.string.title_update_pay_again_password));

        verifyPasswordDialog = new PasswordDialog(this);
        verifyPasswordDialog.setTitle(getString(R.string.title_update_pay_password));

        loadWallet();
        loadBankCard();
    }

    @Override
    protected void initListener() {
        setPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // Rejects a password made of one repeated character or a run of ascending or
                // descending digits; the dialog stays open for another try.
                if (PasswordChecker.isAllSameChar(password)) {
                    showShortToast(R.string.toast_wallet_pay_password_repeat);
                } else if (PasswordChecker.isAscendingDigits(password) ||
                        PasswordChecker.isDescendingDigits(password)) {
                    showShortToast(R.string.toast_wallet_pay_password_continuity);
                } else {
                    // Only a password that passes every check reaches the repeat step.
                    newPayPassword = password;
                    setPasswordDialog.dismiss();
                    showRepeatPasswordDialog();
                }
            }
        });

        repeatPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // A mismatch keeps the repeat dialog open; a match goes to updatePayPassword,
                // which dismisses the dialog only when the server accepts.
                if (!TextUtils.isEmpty(newPayPassword)) {
                    if (!newPayPassword.equals(password)) {
                        showShortToast(R.string.toast_wallet_pay_password_again);
                    } else {
                        updatePayPassword(newPayPassword);
                    }
                }
            }
        });

        verifyPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // The loading indicator spans both the key fetch and verifyPayPassword, which
                // hides it when its own request ends.
                showLoading();
                systemApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(MyWalletActivity.this) {
                    @Override
                    protected void onSuccess(retrofit2.Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse data) {
                        if (data != null) {
                            // The plain password is RSA-encrypted with the fetched modulus and
                            // public key before it is sent.
                            verifyPayPassword(RsaUtils.encrypt(password, data.modulus, data.publicKey));
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(retrofit2.Call<RespInfo<PublicKeyResponse>> call, int code, String msg, String desc) {
                        hideLoading();
                        showShortToast(desc);
                    }
                });
            }
        });

        cashDialog.setListener(new CashDialog.CashActionListener() {
            @Override
            public void onConfirm() {
                // Checks run in order: empty, lone point, not above zero, above balance; each
                // failure shows a toast and leaves the dialog open.
                String amount = cashDialog.getAmount();
                if (!TextUtils.isEmpty(amount)) {
                    // A lone point cannot be parsed, so it is rejected first; input such as "5."
                    // still parses.
                    if (amount.equals(".")) {
                        showShortToast(R.string.toast_input_cash_valid_price);
                        return;
                    }
                    double availableBalance = wallet.balance;
                    Double cashAmount = Double.valueOf(amount);
                    if (cashAmount > 0) {
                        double balance = availableBalance - cashAmount;
                        if (balance < 0) {
                            showShortToast(R.string.toast_input_cash_max_price);
                        } else {

                            // When the wallet's password field is "1", withdrawal needs the verify
                            // dialog, and only while isLock is 1; any other value goes straight to
                            // verifyAndWithdraw.
                            if (payPassword.equals("1")) {
                                if (wallet.isLock == 1) {
                                    showVerifyPasswordDialog();
                                } else {
                                    showShortToast(getString(R.string.toast_wallet_pay_password_lock));
                                }
                            } else {
                                verifyAndWithdraw();
                            }
                        }
                    } else {
                        showShortToast(R.string.toast_input_cash_zero_price);
                    }
                } else {
                    showShortToast(R.string.toast_input_cash_price);
                }
            }

            @Override
            public void onCashAllClicked() {
                // Uses the plain double text, e.g. a balance of 12.5 gives "12.5" rather than
                // "12.50".
                cashDialog.setAmount(String.valueOf(wallet.balance));
            }

            @Override
            public void onAmountChanged(String text) {
                if (TextUtils.isEmpty(text)) {
                    // With no amount entered, the fee area shows the rate as a percentage instead
                    // of a fee.
                    cashDialog.setServiceChange(getRateText());
                } else if (text.equals(".")) {
                    // A lone decimal point is left as typed
                } else {
                    // Example: with a balance of 50, the input "80" resets the field to "50.0" and
                    // shows the fee on 50.
                    double cashAmount = wallet.balance;
                    Double amount = Double.valueOf(text);
                    if (amount > cashAmount) {
                        // 第一种情况：（用“的连个判断”是为了保证开始输入第一个字符是“.”时过滤掉）输入的金额大于账户金额
                        cashDialog.setAmount(String.valueOf(cashAmount));
                        cashDialog.setServiceChange(calculateFee(cashAmount));
                    } else {
                        // 第二种情况：其他情况
                        if (text.contains(".")) {
                            String[] split = text.split("\\.");
                            if (split.length > 1) {
                                int length = split[1].length();
                                if (length > 2) {
                                    // BigDecimal.valueOf takes the shortest decimal form of the
                                    // double and DOWN truncates, so "12.345" becomes "12.34" and is
                                    // never rounded up.
                                    String str = String.valueOf(BigDecimal.valueOf(amount).setScale(2, RoundingMode.DOWN));
                                    amount = Double.valueOf(str);
                                    cashDialog.setAmount(str);
                                    cashDialog.moveCursorToEnd();
                                }
                            }
                        }
                        // The fee uses the possibly truncated amount, e.g. "12.345" is charged on
                        // 12.34.
                        cashDialog.setServiceChange(calculateFee(amount));
                    }
                }
            }
        });
    }

    /**
     * On success, closes the verify dialog and continues to verifyAndWithdraw with the dialog's
     * current amount.
     */
    private void verifyPayPassword(String password) {
        walletApi.validPayPassword(password).enqueue(new ApiCallback<ValidPasswordResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<ValidPasswordResponse>> call, ValidPasswordResponse data) {
                hideLoading();
                if (data.result) {
                    verifyPasswordDialog.dismiss();
                    verifyAndWithdraw();
                } else {
                    // The count in the message is 3 minus data.times, e.g. times 1 shows 2. At
                    // zero or below, isLock is cleared locally, so later confirms show the lock
                    // toast without asking the server.
                    int num = 3 - data.times;
                    if (num > 0) {
                        showShortToast(getString(R.string.toast_pay_password_error, String.valueOf(num)));
                    } else {
                        showShortToast(getString(R.string.toast_wallet_pay_password_lock));
                        wallet.isLock = 0;
                        verifyPasswordDialog.dismiss();
                    }
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<ValidPasswordResponse>> call, int code, String msg, String desc) {
                showShortToast(desc);
                hideLoading();
            }
        });
    }

    /**
     * Rechecks the dialog's current amount against the current balance because it is reached both
     * directly from confirm and after the password round trip; both callers have already rejected
     * an empty amount.
     */
    private void verifyAndWithdraw() {
        String amount = cashDialog.getAmount();
        double availableBalance = wallet.balance;

        if (amount.equals(".")) {
            showShortToast(R.string.toast_input_cash_valid_price);
        } else {
            Double cashAmount = Double.valueOf(amount);
            if (cashAmount > 0) {
                double balance = availableBalance - cashAmount;
                if (balance < 0) {
                    showShortToast(R.string.toast_input_cash_max_price);
                } else {
                    // Sends the amount text and the fee text the dialog currently shows, not a
                    // freshly computed fee.
                    withdraw(cashDialog.getAmount(), cashDialog.getServiceChange());
                }
            } else {
                showShortToast(R.string.toast_input_cash_zero_price);
            }
        }
    }

    /**
     * Full load: besides the balance and password flag, it sets the rate, the rank and points
     * text, and the cash dialog's initial rate display.
     */
    public void loadWallet() {
        showLoading();
        walletApi.getMyWallet().enqueue(new ApiCallback<MyWalletResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<MyWalletResponse>> call, MyWalletResponse data) {
                hideLoading();
                if (data != null) {
                    wallet = data;
                    rate = data.rate;
                    // DecimalFormat pads to two places, e.g. 12.5 shows as "12.50".
                    String balance = new DecimalFormat("0.00").format(data.balance);
                    tvBalance.setText(getString(R.string.label_wallet_balance, balance));
                    cashDialog.setServiceChange(getRateText());
                    cashDialog.setAvailableBalance(balance);
                    payPassword = data.password;
                    tvRank.setText(wallet.grade);
                    tvPoint.setText(String.format(getString(R.string.text_point), wallet.acc));
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<MyWalletResponse>> call, int code, String msg, String desc) {
                hideLoading();
                showShortToast(desc);
            }
        });
    }

    /**
     * Runs without a loading indicator; on success it caches the card, which enables the withdraw
     * button, and fills the cash dialog's bank fields.
     */
    private void loadBankCard() {
        walletApi.getBankCard().enqueue(new ApiCallback<UserBankCardResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<UserBankCardResponse>> call, UserBankCardResponse data) {
                if (data != null) {
                    bankCard = data;
                    fillBankInfo();
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<UserBankCardResponse>> call, int code, String msg, String desc) {
                showShortToast(desc);
            }
        });
    }

    /**
     * Lighter reload used after a withdrawal or password change; it updates only the balance, the
     * dialog balance and the password flag, and keeps rate, rank and points. It never shows
     * loading itself but hides it, ending the indicator that updatePayPassword left showing.
     */
    private void refreshWallet() {
        walletApi.getMyWallet().enqueue(new ApiCallback<MyWalletResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<MyWalletResponse>> call, MyWalletResponse data) {
                hideLoading();
                if (data != null) {
                    wallet = data;
                    String balance = new DecimalFormat("0.00").format(data.balance);
                    tvBalance.setText(getString(R.string.label_wallet_balance, balance));
                    cashDialog.setAvailableBalance(balance);
                    payPassword = data.password;
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<MyWalletResponse>> call, int code, String msg, String desc) {
                hideLoading();
                showShortToast(desc);
            }
        });
    }

    /**
     * 提现
     *
     * @param money 提现金额
     * @param fee   手续费
     */
    private void withdraw(String money, String fee) {
        showLoading();
        walletApi.submitCashWithdrawal(money, fee).enqueue(new ApiCallback<String>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<String>> call, String data) {
                hideLoading();
                cashDialog.dismiss();
                // Clearing the amount after dismissal makes the next opening start empty;
                // refreshWallet then picks up the reduced balance.
                cashDialog.setAmount("");

                refreshWallet();
            }

            // On failure the error is shown; the dialog stays open with the amount kept.
            @Override
            protected void onFailure(retrofit2.Call<RespInfo<String>> call, int code, String msg, String desc) {
                hideLoading();
                showShortToast(desc);
            }
        });
    }

    /**
     * Chains the key fetch, RSA encryption and the set-password request; after success the loading
     * indicator is hidden by refreshWallet, otherwise by the failure branches.
     */
    private void updatePayPassword(String password) {
        showLoading();
        systemApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse data) {
                if(data != null){
                    walletApi.setPassword(RsaUtils.encrypt(password, data.modulus, data.publicKey)).enqueue(new ApiCallback<String>(MyWalletActivity.this) {
                        @Override
                        protected void onSuccess(retrofit2.Call<RespInfo<String>> call, String data) {
                            repeatPasswordDialog.dismiss();
                            // Refreshing updates payPassword, so the menu then opens
                            // PayPasswordActivity instead of this flow.
                            refreshWallet();
                            showShortToast(R.string.toast_update_pay_password_success);
                        }

                        @Override
                        protected void onFailure(retrofit2.Call<RespInfo<String>> call, int code, String msg, String desc) {
                            hideLoading();
                            showShortToast(desc);
                        }
                    });
                } else {
                    hideLoading();
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<PublicKeyResponse>> call, int code, String msg, String desc) {
                // A key-fetch failure hides loading and shows the message; the repeat dialog stays open.
                hideLoading();
                showShortToast(desc);
            }
        });

    }

    /**
     * Asks the server for the card each time rather than using the cached one: a card opens
     * BankInfoActivity with it as the "bankCard" extra, and no card opens BindBankActivity with
     * "action" set to 1.
     */
    private void openBankCard() {
        showLoading();
        walletApi.getBankCard().enqueue(new ApiCallback<UserBankCardResponse>(MyWalletActivity.this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<UserBankCardResponse>> call, UserBankCardResponse data) {
                hideLoading();
                if (data != null) {
                    startActivity(BankInfoActivity.class,"bankCard",data);
                } else {
                    startActivity(BindBankActivity.class, "action", 1);
                }
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<UserBankCardResponse>> call, int code, String msg, String desc) {
                showShortToast(desc);
                hideLoading();
            }
        });
    }

    private void fillBankInfo() {
        if (bankCard != null) {
            cashDialog.setBankCode(bankCard.bankId);
            cashDialog.setBankName(bankCard.bankName);

            String cardNo = bankCard.bankCardNo;
            if (!TextUtils.isEmpty(cardNo)) {
                // Keeps only the last four characters, e.g. "6222001234" gives "1234".
                String lastNumber = cardNo.substring(cardNo.length() - 4, cardNo.length());
                cashDialog.setLastNumber(lastNumber);
            }
        }
    }

    private void showSetPasswordDialog() {
        if (setPasswordDialog != null) {
            setPasswordDialog.showDialog();
        }
    }

    private void showRepeatPasswordDialog() {
        if (repeatPasswordDialog != null) {
            repeatPasswordDialog.showDialog();
        }
    }

    private void showVerifyPasswordDialog() {
        if (verifyPasswordDialog != null) {
            verifyPasswordDialog.showDialog();
        }
    }

    private void showCashDialog() {
        if (cashDialog != null) {
            cashDialog.show();
        }
    }

    private String getRateText() {
        // Divides the rate by 1000 and multiplies by 100, e.g. a rate of 5 gives roughly "0.5%".
        return String.valueOf(rate / 1000 * 100) + "%";
    }

    /**
     * Clamps rate / 1000 times the amount to the wallet's minCost and maxCost. Example: rate 5 on
     * 100 gives 0.5, so a minCost of 2 yields "2.00"; on 20000 it gives 100, so a maxCost of 50
     * yields "50.00".
     */
    private String calculateFee(double amount) {
        double fee = rate / 1000 * amount;
        float min = wallet.minCost;
        float max = wallet.maxCost;
        if (fee < min) {
            // Locale.CHINA keeps a dot as the decimal separator whatever the device locale is.
            return String.format(Locale.CHINA, "%.2f", min);
        } else if (fee > max) {
            return String.format(Locale.CHINA, "%.2f", max);
        } else {
            return String.format(Locale.CHINA, "%.2f", fee);
        }
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_password_text;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        super.onToolbarMenuItemClick(item);
        // "1" opens the change-password screen; any other value, including the empty value before
        // loading, starts the set-and-repeat dialogs.
        if (payPassword.equals("1")) {
            // 修改密码
            startActivity(PayPasswordActivity.class);
        } else {
            showSetPasswordDialog();
        }
    }

    @OnClick({R.id.btn_cash, R.id.tv_expenditure_details, R.id.tv_cash_record, R.id.tv_bank_card, R.id.rl_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cash:
                // Withdrawal needs a loaded bank card and a loaded wallet with a positive balance.
                if (bankCard != null) {
                    if (wallet != null && wallet.balance > 0) {
                        showCashDialog();
                    } else {
                        showShortToast(R.string.toast_not_cash);
                    }
                } else {
                    showShortToast("请先绑定银行卡");
                }
                break;
            case R.id.tv_expenditure_details:
                startActivity(UserConsumptionActivity.class);
                break;
            case R.id.tv_cash_record:
                startActivity(CashRecordActivity.class);
                break;
            case R.id.tv_bank_card:
                openBankCard();
                break;
            case R.id.rl_rank:
                //等级
                startActivity(MyIntegralActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataEvent<UserBankCardResponse> event) {
        // Reloads the card from the server instead of using the payload, which only has to be
        // non-null.
        switch (event.source) {
            case BIND_BANK_SUCCESS:
                // 绑定银行卡成功
                UserBankCardResponse card = event.payload;
                if (card != null) {
                    loadBankCard();
                }
                break;
            default:
                break;
        }
    }

}
