/*
 * Follows one mall purchase from goods page to confirmed receipt for the second seed user. The
 * test redeems a voucher through VoucherApi and adds an address, then buys g2 from
 * GoodsDetailActivity through its options dialog. It picks the voucher in VoucherAvailableActivity
 * and hands that activity's result to WriteOrderActivity by hand, then commits the order. The
 * total is checked three times: on the order screen, in the order detail from OrderApi, and on
 * PaymentActivity. After payment, PaySuccessActivity opens the order's details, where confirming
 * receipt moves the status from 待收货 to 交易完成. receivable() checks the order's place in the 待收货 list
 * through the same API before and after.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.order.TicketTrainOrderRq;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaySuccessActivity;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.payment.PaymentActivityTest;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.order.TicketTrainOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The mall order total with a voucher: the voucher picked on the order page comes off the total, on screen, in the order and on the pay page; paid, the mall order's success page opens, and the shipped goods' receipt is confirmed on the order's page. */
@RunWith(RobolectricTestRunner.class)
public class WriteOrderActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void voucherComesOffTheMallOrderTotal() {
        // The second seed user, whose vouchers and orders no other mall test touches.
        AccountTests.freshState();
        // A separate user keeps this test's voucher and order totals apart from the first seed
        // user's orders.
        AccountTests.login("13900139000", TestServer.PASSWORD);
        // 10 off at 动力体育, the shop of 专业篮球.
        ApiClient.create(VoucherApi.class).exchangeVoucher("RDRD1DRDR1").blockingFirst();
        // Gives this user an address before the order page is built.
        ShopTests.addAddress("李四", "深圳市福田区体育路2号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", "g2");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        ShopTests.waitForText(detail.getWindow().getDecorView(), "专业篮球");
        AccountTests.click(detail.findViewById(R.id.tv_buy));
        // The dialog already shows a selected option, so its buy button can go straight to the
        // order page.
        ShopTests.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已选择：7号球");
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy));
        WriteOrderActivity order = Robolectric.buildActivity(WriteOrderActivity.class, ShopTests.nextActivity()).setup().get();
        TextView use = order.findViewById(R.id.tv_order_use);
        // "1张可用" confirms the redeemed voucher counts as usable for this order.
        TestServer.idleUntil(() -> "1张可用".equals(use.getText().toString()));

        AccountTests.click(order.findViewById(R.id.rl_coupons));
        Intent pick = AccountTests.nextStarted(order);
        VoucherAvailableActivity vouchers = Robolectric.buildActivity(VoucherAvailableActivity.class, pick).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.rcv_use);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        AccountTests.click(SignedIn.row(list, 0).findViewById(R.id.csl_root));
        // Robolectric does not pass results between separately built activities. receiveResult
        // hands the voucher page's result intent to the order page as an OK result for the pick
        // request.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(vouchers).getResultIntent());
        String shown = ShopTests.texts(order.getWindow().getDecorView());
        // The 10 shown as "- ¥10.0" comes off the goods price, so 199 − 10 gives ¥189 for the
        // single item.
        assertTrue(shown, shown.contains("- ¥10.0") && shown.contains("共1件 合计：¥189"));

        AccountTests.click(order.findViewById(R.id.tv_commit));
        Intent payIntent = AccountTests.nextStarted(order);
        // The order number comes from the payment intent and is used for the API lookup, the
        // payment query and both receivable() checks.
        String orderNo = payIntent.getStringExtra("extra_order_no");
        // The server's stored total must also be 189, not only the figure on screen.
        assertEquals("189", ApiClient.create(OrderApi.class).getOrderDetails(orderNo).blockingFirst().body().data.getTotalPrice());

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        // The price text fills in after the page loads, so the check waits for it before comparing
        // the formatted "¥189.00".
        TestServer.idleUntil(() -> price.getText().length() > 0);
        assertEquals("¥189.00", price.getText().toString());
        PaymentActivityTest.payAndQuery(pay, orderNo, true);
        Intent success = AccountTests.nextStarted(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());

        // Shipped at once: the order waits for the user to confirm receipt, and then it is done.
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        AccountTests.click(done.findViewById(R.id.tv_look));
        // The order details page is built from the intent that tv_look started on the success
        // page.
        TicketTrainOrderDetailsActivity details = Robolectric.buildActivity(TicketTrainOrderDetailsActivity.class, AccountTests.nextStarted(done)).setup().get();
        TextView status = details.findViewById(R.id.tv_orderstatus);
        TestServer.idleUntil(() -> "待收货".equals(status.getText().toString()));
        // While the order is 待收货, it must appear in the status-3 order list.
        assertTrue(receivable().contains(orderNo));
        ShopTests.clickText(details.getWindow().getDecorView(), "确认收货");
        Dialog receipt = ShadowDialog.getLatestDialog();
        View commit = receipt.findViewById(R.id.tv_commit);
        // Waits until the receipt dialog is laid out, with commit width above 0, before reading
        // its texts and clicking.
        Screen.idleUntil(() -> commit.getWidth() > 0);
        shown = ShopTests.texts(receipt.getWindow().getDecorView());
        assertTrue(shown, shown.contains("确认收货") && shown.contains("取消"));
        AccountTests.click(commit);
        TestServer.idleUntil(() -> "交易完成".equals(status.getText().toString()));
        // Once the order is 交易完成, it must have left the 待收货 list.
        assertFalse(receivable().contains(orderNo));
    }

    /** The order numbers of the goods orders in the 待收货 tab (businessStatus 3), as the order list asks for them. */
    private static List<String> receivable() {
        // Product type 3 and business status 3 select goods orders waiting for receipt. Only one
        // page of up to 100 orders is read, so any further orders would not be listed.
        TicketTrainOrderRq rq = new TicketTrainOrderRq();
        rq.setProductType(3);
        rq.setBusinessStatus(3);
        rq.setPageSize(100);
        List<String> orderNos = new ArrayList<>();
        for (TicketTrainOrderResp.ResultBean order : ApiClient.create(OrderApi.class).getTicketTrainOrders(rq).blockingFirst().body().data.getResult()) {
            orderNos.add(order.getOrderNo());
        }
        return orderNos;
    }
}
