package com.caltatia.venue.customer.associator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.associator.request.AssociatorRechargeBody;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.activity.CashierActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier's member option pays an event fee with a v1 member card: card and password are checked, the balance must cover it. */
@RunWith(RobolectricTestRunner.class)
public class AssociatorPayActivityTest {

    /**
     * A user distinct from TestServer.PHONE, so the card and orders made here belong to a new
     * account.
     */
    private static final String PHONE = "13900139064";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        // State is cleared before the login, so nothing from an earlier test's session survives.
        AccountTests.freshState();
        AccountTests.loginNew(PHONE);
    }

    /** Types the card (or phone), taps pay and types the password into the pay-password dialog; gives the dialog. */
    private static Dialog pay(AssociatorPayActivity screen, String card) {
        ((EditText) screen.findViewById(R.id.edt_num)).setText(card);
        // Only dialogs shown after this tap are searched, so a dialog from an earlier attempt is
        // never reused.
        int before = ShadowDialog.getShownDialogs().size();
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        // A one-element array lets the lambda hand the dialog out.
        Dialog[] shown = new Dialog[1];
        TestServer.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
                // The dialog must still be showing; the last new one that is showing wins.
                if (dialog instanceof PasswordDialog && dialog.isShowing()) shown[0] = dialog;
            }
            return shown[0] != null;
        });
        ((EditText) shown[0].findViewById(R.id.et_password)).setText("258369");
        // The caller gets the dialog so it can cancel it after a refusal.
        return shown[0];
    }

    private static AssociatorPayActivity open(Intent intent) {
        AssociatorPayActivity screen = Robolectric.buildActivity(AssociatorPayActivity.class, intent).setup().get();
        // The price arrives from the server after the page opens, so the test waits for the title
        // and then for non-empty price text.
        Screen.waitForToolbar(screen, "会员卡支付");
        TextView price = screen.findViewById(R.id.tv_order_price);
        TestServer.idleUntil(() -> price.getText().length() > 0);
        return screen;
    }

    private static double cardBalance() {
        // Reads the balance from the server, not the screen; index 0 is the account's only card.
        return ApiClient.create(AssociatorApi.class).getMyCardList(0, 10).blockingFirst().body().data.get(0).balance;
    }

    @Test
    public void memberCardPaysTheFeeOnlyWhenCardAndBalanceFit() throws Exception {
        // A pay password and a v1 card holding 250 (bought with 200 and recharged with 50, both orders paid).
        PublicKeyResponse key = SignedIn.body(ApiClient.create(UserSystemApi.class).getPublicKey());
        // The pay password is RSA-encrypted with the server's modulus and exponent before it is
        // set.
        SignedIn.body(ApiClient.create(WalletApi.class).setPassword(RsaUtils.encrypt("258369", key.modulus, key.publicKey)));
        AssociatorApi cards = ApiClient.create(AssociatorApi.class);
        AssociatorPurchaseCardBody buy = new AssociatorPurchaseCardBody();
        buy.cardSpecificId = "cs1";
        String cardOrder = SignedIn.body(cards.purchaseCard(buy)).orderNo;
        TestServer.get().markPaid(cardOrder);
        AssociatorRechargeBody recharge = new AssociatorRechargeBody();
        recharge.rechargeMoney = recharge.payMoney = 50.0;
        // The recharge goes to the card id "C" plus the purchase order number; once it is paid,
        // the card holds 200 + 50 = 250.
        TestServer.get().markPaid(SignedIn.body(cards.rechargeCard("C" + cardOrder, recharge)).orderNo);

        // The event fee (30 at v1) in the cashier; the member option opens the member-card page.
        String orderNo = SignedIn.body(ApiClient.create(ClubApi.class).joinEvent("e1", "", ""));
        Intent cashierIntent = new Intent(App.getAppContext(), CashierActivity.class).putExtra("order_no", orderNo).putExtra("who_pay", 5);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, cashierIntent).setup().get();
        TextView fee = cashier.findViewById(R.id.tv_order_price);
        // The fee loads asynchronously, so pay is tapped only after it shows.
        TestServer.idleUntil(() -> fee.getText().length() > 0);
        // The member option is selected first, so pay opens the member-card page instead of
        // another method.
        AccountTests.click(cashier.findViewById(R.id.ll_member));
        AccountTests.click(cashier.findViewById(R.id.btn_pay));
        Intent memberPay = SignedIn.nextStarted(cashier);
        assertEquals(AssociatorPayActivity.class.getName(), memberPay.getComponent().getClassName());

        // A card number that is not mine: refused, the page stays for another try.
        AssociatorPayActivity screen = open(memberPay);
        assertEquals("¥30", ((TextView) screen.findViewById(R.id.tv_order_price)).getText().toString());
        // "C999" is not the user's card: the refusal toast appears, the order stays at status "0",
        // and cancelling closes the dialog so the next attempt opens a new one.
        Dialog password = pay(screen, "C999");
        TestServer.idleUntil(() -> "该会员卡不能支付此订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("0", SignedIn.status(orderNo));
        AccountTests.click(password.findViewById(R.id.ib_cancel));

        // My phone finds my v1 card: paid, the card drops to 220, and the cashier goes on to my orders.
        pay(screen, PHONE);
        // Paying with the phone succeeds and the page finishes; 250 - 30 leaves 220.
        TestServer.idleUntil(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", SignedIn.status(orderNo));
        assertEquals(220.0, cardBalance(), 0.001);
        assertEquals(MyOrderActivity.class.getName(), SignedIn.nextStarted(cashier).getComponent().getClassName());

        // A 240 booking at v1 (four sessions) is more than the card holds: refused and closed, nothing taken.
        String booking = SignedIn.bookTomorrow("17:00", "18:00", "19:00", "20:00");
        // Reuses the member-pay intent with order_no replaced by the booking.
        AssociatorPayActivity shortOf = open(new Intent(memberPay).putExtra("order_no", booking));
        pay(shortOf, PHONE);
        // On this refusal the page closes, unlike the wrong-card case, and the order and balance
        // stay unchanged at 220, which is below 240.
        TestServer.idleUntil(shortOf::isFinishing);
        assertEquals("会员卡余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SignedIn.status(booking));
        assertEquals(220.0, cardBalance(), 0.001);
    }
}
