/*
 * Submits an unpaid mall order for g3 through ShopApi, then finds the type 7 entry in
 * MyOrderActivity's summary data, taps it, and builds TicketTrainOrderActivity from the Intent it
 * starts. The first row must show that order as 待付款, and its two buttons are checked for position,
 * background and colour. The order is then cancelled with the grey button and the dialog's
 * tv_cancel view. The cancel is awaited first as status "6" on the server, then as 已取消 on the
 * reloaded row.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.order.MyOrderResponse;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.MallOrderSubmitReq;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The order hub's mall-ticket entry opens the ticket orders, where an unpaid one is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class TicketTrainOrderActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    @Test
    public void hubOpensTicketOrdersWhereAnUnpaidOneIsCancelled() {
        // A ticket (swimming pass g3) bought in the mall, left unpaid, as WriteOrderActivity submits it.
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = "g3";
        req.productDetailId = "k3";
        req.num = 1;
        String orderNo = ApiClient.create(ShopApi.class).submitOrder(req).blockingFirst().body().data.orderNo;

        MyOrderActivity hub = Robolectric.buildActivity(MyOrderActivity.class, new Intent(App.getAppContext(), MyOrderActivity.class)).setup().get();
        RecyclerView types = hub.findViewById(R.id.rlv_myorder);
        BaseQuickAdapter summary = (BaseQuickAdapter) types.getAdapter();
        // The summary data arrives after setup, so it must be non-empty before positions are
        // searched.
        TestServer.idleUntil(() -> summary.getData().size() > 0);
        // Walks to the first entry whose type is 7; the loop has no bound, so if no such entry
        // exists, get throws IndexOutOfBoundsException.
        int position = 0;
        while (((MyOrderResponse) summary.getData().get(position)).getType() != 7) position++;
        AccountTests.click(SignedIn.row(types, position));
        Intent listIntent = SignedIn.nextStarted(hub);
        assertEquals(TicketTrainOrderActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals(1, listIntent.getIntExtra(TicketTrainOrderActivity.EXTRA_PRODUCT_TYPE, 0));

        TicketTrainOrderActivity list = Robolectric.buildActivity(TicketTrainOrderActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_order);
        View row = SignedIn.row(rows, 0);
        // The row shows the number with the 订单编号: prefix, so the text is compared as a whole.
        assertEquals("订单编号: " + orderNo, ((TextView) row.findViewById(R.id.tv_ordernumber)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_orderstatus)).getText().toString());

        // The grey button comes first: cancel, then confirm in the dialog. The red 去支付 has its own frame and colour.
        ViewGroup buttons = row.findViewById(R.id.tv_group_rl);
        // Child 1 of the button group is the pay button; child 0, tapped below, is the cancel
        // button.
        TextView pay = (TextView) buttons.getChildAt(1);
        assertEquals("去支付", pay.getText().toString());
        assertNotNull(pay.getBackground());
        // Different text colours, not just different labels, are what set the two buttons apart
        // here.
        assertNotEquals(((TextView) buttons.getChildAt(0)).getCurrentTextColor(), pay.getCurrentTextColor());
        AccountTests.click(buttons.getChildAt(0));
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        Screen.idleUntil(() -> cancel.getWidth() > 0);
        AccountTests.click(cancel);
        TestServer.idleUntil(() -> "6".equals(SignedIn.status(orderNo)));
        // The item count is checked first, so row 0 is read only once the reloaded list has a row.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() > 0
                && "已取消".equals(((TextView) SignedIn.row(rows, 0).findViewById(R.id.tv_orderstatus)).getText().toString()));
    }
}
