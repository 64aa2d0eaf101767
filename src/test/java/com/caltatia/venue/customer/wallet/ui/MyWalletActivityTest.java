/*
 * Drives the wallet screens against the shared TestServer in two tests, each using its own phone
 * number. The first test sets the pay password through the dialogs, binds a card through the bank
 * list, and edits the branch. It then withdraws 30 after one wrong password and finds the
 * withdrawal in both record lists. The second test sets the password and card directly through the
 * API, locks the wallet with three wrong entries, resets the password by SMS code, and withdraws
 * with the new one. Started screens are built by hand from the intents that nextStarted returns.
 */
package com.caltatia.venue.customer.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.wallet.request.BindBankCardBody;
import com.caltatia.venue.customer.wallet.request.CodeBody;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet (nothing in the app opens it, so it starts from its own intent): pay password, bank card, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyWalletActivityTest {

    /**
     * Separate numbers keep each test's balance, card and password-lock state apart on the shared
     * server.
     */
    private static final String PHONE = "13900139041";
    private static final String LOCKED = "13900139043";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
    }

    /** Types a 6-digit password into the password dialog that shows now, once it has the given title. */
    static void enterPassword(String title, String password) {
        // A lambda cannot assign a local variable, so the matching dialog is kept in a one-element
        // array. Every shown dialog is scanned, and earlier password dialogs may still be listed.
        // The isShowing check skips a dismissed dialog that has the same title, and the last match
        // wins.
        Dialog[] shown = new Dialog[1];
        TestServer.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View titleView = dialog.findViewById(R.id.tv_pay_title);
                if (dialog.isShowing() && titleView != null && title.equals(((TextView) titleView).getText().toString())) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        ((EditText) shown[0].findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void setsPasswordBindsCardAndWithdrawsWithThePassword() {
        AccountTests.loginNew(PHONE);
        TestServer.get().topUp(PHONE, 100);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // A top-up of 100 shows with two decimals, as "100.00", once the balance request returns.
        TestServer.idleUntil(() -> "100.00".equals(balance.getText().toString()));

        // No password yet: the toolbar action sets one, a run of digits is refused, then it is asked twice.
        Screen.tapMenuItem(wallet, "支付密码");
        enterPassword("设置支付密码", "123456");
        // "123456" is a run of digits and is refused at once, with no server round trip, so the
        // toast is asserted without waiting.
        assertEquals("密码不能是连续数字", ShadowToast.getTextOfLatestToast());
        enterPassword("设置支付密码", "258369");
        enterPassword("再次输入支付密码", "258369");
        // Saving the password is a server call, so the test waits for its toast.
        TestServer.idleUntil(() -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Without a bank card there is no withdrawal; the card row opens the binding screen.
        AccountTests.click(wallet.findViewById(R.id.btn_cash));
        // The missing card is checked locally, so the toast is there right after the click.
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        AccountTests.click(wallet.findViewById(R.id.tv_bank_card));
        assertEquals(BindBankActivity.class.getName(), SignedIn.nextStarted(wallet).getComponent().getClassName());
        // This bind screen is built without the started intent; nextStarted was only used above to
        // check which class it was.
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        Screen.waitForToolbar(bind, "绑定银行卡");
        AccountTests.click(bind.findViewById(R.id.rl_bank_type));
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, SignedIn.nextStarted(bind)).setup().get();
        Screen.waitForToolbar(banks, "选择银行");
        AccountTests.click(SignedIn.row((RecyclerView) banks.findViewById(R.id.rcv_bank_list), 0));
        // Picking row 0 of the bank list hands the bank back to the bind screen, which the test
        // sees once tv_bank_name shows it.
        TestServer.idleUntil(() -> "中国工商银行".equals(((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString()));
        ((EditText) bind.findViewById(R.id.et_bank_user)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_bank_no)).setText("6222020200112233");
        ((TextView) bind.findViewById(R.id.tv_bank_city)).setText("深圳市");
        ((EditText) bind.findViewById(R.id.et_bankName)).setText("工商银行深圳南山支行");
        // Committing with all fields filled opens the card's info page instead of staying on the
        // bind screen.
        AccountTests.click(bind.findViewById(R.id.btn_commit));
        Intent infoIntent = SignedIn.nextStarted(bind);
        assertEquals(BankInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        // The card page's edit item opens the bind screen again, to change the card.
        BankInfoActivity info = Robolectric.buildActivity(BankInfoActivity.class, infoIntent).setup().get();
        // It shows the picked bank's logo.
        assertNotNull(((ImageView) info.findViewById(R.id.iv_icon)).getDrawable());
        // Calling the menu action directly runs the edit item without it needing to be visible on
        // the toolbar.
        info.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_edit, 0);
        Intent edit = SignedIn.nextStarted(info);
        assertEquals(BindBankActivity.class.getName(), edit.getComponent().getClassName());
        // The default of 0 means that a missing "action" extra also fails this check.
        assertEquals(2, edit.getIntExtra("action", 0));
        // Changing only the branch keeps the bank that was picked.
        BindBankActivity change = Robolectric.buildActivity(BindBankActivity.class, edit).setup().get();
        ((EditText) change.findViewById(R.id.et_bankName)).setText("工商银行深圳福田支行");
        AccountTests.click(change.findViewById(R.id.btn_commit));
        TestServer.idleUntil(() -> "修改绑定银行卡成功！".equals(ShadowToast.getTextOfLatestToast()));

        // The wallet hears of the new card; withdrawing 30 asks for the pay password, then the balance drops.
        TestServer.idleUntil(() -> {
            AccountTests.click(wallet.findViewById(R.id.btn_cash));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_cash) != null;
        });
        Dialog cash = ShadowDialog.getLatestDialog();
        // Its white panel is a usable width at phone size, not as narrow as its content.
        shadowOf(Looper.getMainLooper()).idle();
        View panel = ((ViewGroup) cash.findViewById(android.R.id.content)).getChildAt(0);
        // At xhdpi the density is 2.0, so the panel must be at least 260 × 2.0 = 520 px wide.
        assertTrue(panel.getWidth() >= 260 * panel.getResources().getDisplayMetrics().density);
        ((EditText) cash.findViewById(R.id.et_cash)).setText("30");
        // The fee line's label is stripped, leaving "2.00" as the fee shown for 30.
        assertEquals("2.00", ((TextView) cash.findViewById(R.id.tv_service_change)).getText().toString().replace("手续费：", ""));
        AccountTests.click(cash.findViewById(R.id.tv_sure));
        enterPassword("请输入支付密码", "111222");
        // One wrong password leaves two tries, which matches the lock after three in the other
        // test.
        TestServer.idleUntil(() -> "支付密码错误，还可输入2次".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword("请输入支付密码", "258369");
        // 100 − 30 = 70.00: the balance drops by the amount asked, not by the 2.00 fee as well.
        TestServer.idleUntil(() -> "70.00".equals(balance.getText().toString()));

        // The withdrawal is the first consumption record.
        AccountTests.click(wallet.findViewById(R.id.tv_expenditure_details));
        UserConsumptionActivity records = Robolectric.buildActivity(UserConsumptionActivity.class, SignedIn.nextStarted(wallet)).setup().get();
        TextView first = (TextView) SignedIn.row((RecyclerView) records.findViewById(R.id.rcv_detail), 0).findViewById(R.id.tv_money);
        // Consumption records show a signed amount with one decimal, unlike the balance's two
        // decimals.
        assertEquals("-30.0", first.getText().toString());

        // And it is the first withdrawal record.
        AccountTests.click(wallet.findViewById(R.id.tv_cash_record));
        CashRecordActivity withdrawals = Robolectric.buildActivity(CashRecordActivity.class, SignedIn.nextStarted(wallet)).setup().get();
        View record = SignedIn.row((RecyclerView) withdrawals.findViewById(R.id.recyclerView), 0);
        assertEquals("¥30.0", ((TextView) record.findViewById(R.id.tv_total_sales)).getText().toString());
    }

    /** Opens the cash dialog of a wallet with a card and asks to withdraw the amount. */
    static void withdraw(MyWalletActivity wallet, String amount) {
        // The same retry loop as in the first test is needed, since the wallet may not yet know of
        // the card. It stops after the confirm tap; the callers' enterPassword then waits for the
        // password dialog.
        TestServer.idleUntil(() -> {
            AccountTests.click(wallet.findViewById(R.id.btn_cash));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_cash) != null;
        });
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.et_cash)).setText(amount);
        AccountTests.click(cash.findViewById(R.id.tv_sure));
    }

    @Test
    public void threeWrongPasswordsLockTheWalletUntilItIsResetByPhone() {
        AccountTests.loginNew(LOCKED);
        TestServer.get().topUp(LOCKED, 50);
        // The password is sent encrypted with the key parts the server hands out, as the app would
        // send it.
        PublicKeyResponse key = SignedIn.body(ApiClient.create(UserSystemApi.class).getPublicKey());
        WalletApi api = ApiClient.create(WalletApi.class);
        SignedIn.body(api.setPassword(RsaUtils.encrypt("258369", key.modulus, key.publicKey)));
        BindBankCardBody card = new BindBankCardBody();
        card.accountName = "李四";
        card.bankId = "105";
        card.bankCardNo = "6217000010002000300";
        SignedIn.body(api.bindBankCard(card));

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        TestServer.idleUntil(() -> "50.00".equals(balance.getText().toString()));
        withdraw(wallet, "10");
        enterPassword("请输入支付密码", "111222");
        TestServer.idleUntil(() -> "支付密码错误，还可输入2次".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword("请输入支付密码", "111222");
        TestServer.idleUntil(() -> "支付密码错误，还可输入1次".equals(ShadowToast.getTextOfLatestToast()));
        enterPassword("请输入支付密码", "111222");
        TestServer.idleUntil(() -> "支付密码已锁定，请找回密码".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts means the check after the next withdrawal sees a newly shown toast,
        // not the one left over from the third wrong entry.
        ShadowToast.reset();
        withdraw(wallet, "10");
        // Once locked, the withdrawal is refused right after the confirm tap, with no wait, and
        // the balance stays at 50.00.
        assertEquals("支付密码已锁定，请找回密码", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", balance.getText().toString());

        // With a password set, the toolbar action opens the password screen; "forgot" resets it by SMS code.
        Screen.tapMenuItem(wallet, "支付密码");
        // With a password already set, the same menu item opens PayPasswordActivity instead of the
        // set-password dialog used in the first test.
        PayPasswordActivity password = Robolectric.buildActivity(PayPasswordActivity.class, SignedIn.nextStarted(wallet)).setup().get();
        AccountTests.click(password.findViewById(R.id.ll_forget_password));
        PayResetPasswordActivity reset = Robolectric.buildActivity(PayResetPasswordActivity.class, SignedIn.nextStarted(password)).setup().get();
        CodeBody send = new CodeBody();
        send.mobilePhone = LOCKED;
        send.vcode = "abcd";
        // The code is requested through the API, and TestServer.lastCode then reads back what was
        // sent to this phone.
        SignedIn.body(api.sendVerificationCode(send));
        ((EditText) reset.findViewById(R.id.edt_phone)).setText(LOCKED);
        ((EditText) reset.findViewById(R.id.edt_code)).setText(TestServer.get().lastCode(LOCKED));
        AccountTests.click(reset.findViewById(R.id.btn_commit));
        enterPassword("请输入支付密码", "147036");
        enterPassword("再次输入支付密码", "147036");
        // The reset screen finishes once the new password has been entered twice and saved.
        TestServer.idleUntil(reset::isFinishing);

        // The new password unlocks the withdrawal.
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView left = again.findViewById(R.id.tv_balance);
        TestServer.idleUntil(() -> "50.00".equals(left.getText().toString()));
        withdraw(again, "10");
        enterPassword("请输入支付密码", "147036");
        // 50 − 10 = 40.00 shows the withdrawal went through with the new password.
        TestServer.idleUntil(() -> "40.00".equals(left.getText().toString()));
    }
}
