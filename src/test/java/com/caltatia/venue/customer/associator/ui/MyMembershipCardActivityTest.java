package com.caltatia.venue.customer.associator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Member cards: buy one at a venue, pay, then it shows in my cards with the card's credit; a paid recharge adds to it; the barcode. */
@RunWith(RobolectricTestRunner.class)
public class MyMembershipCardActivityTest {

    private static final String PHONE = "13900139042";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        AccountTests.loginNew(PHONE);
    }

    /** My cards as the "my" tab opens them, once the first card's text shows. */
    static MyMembershipCardActivity myCards(String balanceText) {
        MyMembershipCardActivity screen = Robolectric.buildActivity(MyMembershipCardActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_card_list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0
                && ((TextView) SignedIn.row(list, 0).findViewById(R.id.tv_count)).getText().toString().equals(balanceText));
        return screen;
    }

    @Test
    public void boughtCardShowsAfterPayingAndARechargeAddsCredit() {
        // The venue page's "get VIP" opens the cards on sale; buying opens the order, then the payment page.
        Intent sale = new Intent(App.getAppContext(), BuyCardListActivity.class).putExtra("venue_id", "v1");
        BuyCardListActivity buy = Robolectric.buildActivity(BuyCardListActivity.class, sale).setup().get();
        Screen.waitForToolbar(buy, "购买会员卡");
        TextView price = buy.findViewById(R.id.tv_buy);
        TestServer.idleUntil(() -> "会员价 ¥200.00".equals(price.getText().toString()));
        // The card runs 365 days from its purchase, on sale and in my cards alike.
        String validTo = "有效期至" + new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.CHINA).format(System.currentTimeMillis() + 365 * 24 * 3600 * 1000L);
        assertEquals(validTo, ((TextView) buy.findViewById(R.id.tv_valid_day)).getText().toString());
        AccountTests.click(price);
        AssociatorPurchaseActivity purchase = Robolectric.buildActivity(AssociatorPurchaseActivity.class, SignedIn.nextStarted(buy)).setup().get();
        Screen.waitForToolbar(purchase, "提交订单");
        assertEquals("南山羽毛球馆储值卡", ((TextView) purchase.findViewById(R.id.tv_card_name)).getText().toString());
        AccountTests.click(purchase.findViewById(R.id.btn_add));
        Intent pay = SignedIn.nextStarted(purchase);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5, pay.getIntExtra("extra_order_type", 0));
        String orderNo = pay.getStringExtra("extra_order_no");

        // Paid (the stand-in is told so): the card shows, with the 200 the stored-value card holds.
        TestServer.get().markPaid(orderNo);
        MyMembershipCardActivity cards = myCards("余额 ¥200.00");
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_recharge).getVisibility());
        assertEquals(validTo, ((TextView) SignedIn.row((RecyclerView) cards.findViewById(R.id.recycler_card_list), 0).findViewById(R.id.tv_valid_day)).getText().toString());
        assertEquals(validTo.substring(4).replace('.', '-'), ((TextView) cards.findViewById(R.id.tv_valid_time)).getText().toString());

        // Recharge 50: credit rises only once that order is paid.
        AccountTests.click(cards.findViewById(R.id.tv_recharge));
        AssociatorCardRechargeActivity recharge = Robolectric.buildActivity(AssociatorCardRechargeActivity.class, SignedIn.nextStarted(cards)).setup().get();
        Screen.waitForToolbar(recharge, "会员卡充值");
        ((EditText) recharge.findViewById(R.id.edt_recharge_price)).setText("50");
        AccountTests.click(recharge.findViewById(R.id.btn_add));
        Intent rechargePay = SignedIn.nextStarted(recharge);
        assertEquals(6, rechargePay.getIntExtra("extra_order_type", 0));
        myCards("余额 ¥200.00");
        TestServer.get().markPaid(rechargePay.getStringExtra("extra_order_no"));
        MyMembershipCardActivity after = myCards("余额 ¥250.00");

        // The code mark on the card shows its pay barcode.
        RecyclerView list = after.findViewById(R.id.recycler_card_list);
        AccountTests.click(SignedIn.row(list, 0).findViewById(R.id.iv_code_label));
        TestServer.idleUntil(() -> {
            Fragment dialog = after.getSupportFragmentManager().findFragmentByTag("code_dialog");
            return dialog != null && dialog.getView() != null
                    && ((TextView) dialog.getView().findViewById(R.id.tv_code)).getText().toString().startsWith("MC");
        });
    }

    /** v1 sells two cards: a swipe from the first to the second shows its price and use scope. */
    @Test
    public void swipingTheCardsOnSaleShowsTheNextCardsDetails() {
        Intent sale = new Intent(App.getAppContext(), BuyCardListActivity.class).putExtra("venue_id", "v1");
        BuyCardListActivity buy = Robolectric.buildActivity(BuyCardListActivity.class, sale).setup().get();
        RecyclerView list = buy.findViewById(R.id.recycler_card_list);
        TextView price = buy.findViewById(R.id.tv_buy);
        TestServer.idleUntil(() -> "会员价 ¥200.00".equals(price.getText().toString()) && list.getChildCount() > 0);
        // A finger drags the first card leftwards across the gallery and lifts.
        long t = SystemClock.uptimeMillis();
        float w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("会员价 ¥500.00", price.getText().toString());
        assertEquals("仅限周末", ((TextView) buy.findViewById(R.id.tv_scope_of_use)).getText().toString());
    }
}
