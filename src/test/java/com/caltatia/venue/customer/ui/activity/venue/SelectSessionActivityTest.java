/*
 * Checks choosing sessions for v1 and confirming them as an unpaid order at a fixed phone screen
 * size with native graphics. tap and pixel locate a grid cell with SeatView.getSeatRectAt, then
 * send touches or read the drawn colour there. openTomorrow builds the session screen;
 * ConfirmOrderVoucherTest reuses it together with tap. The test signs in, taps two cells, checks
 * the count and sum, then follows submit to confirmation and payment.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity;
import com.caltatia.venue.customer.ui.views.SeatView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Choosing a session for tomorrow and confirming the booking, as the venue detail's day card starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectSessionActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests.
        TestServer.get();
    }

    /** Taps the seat-grid cell of an area (column) and a time slot (row). */
    static void tap(SeatView seats, int column, int row) {
        // Column picks the area and row picks the time slot, as the grid lays them out.
        Rect cell = SeatView.getSeatRectAt(seats, column, row);
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point 10 ms later is what the grid's touch handling
        // receives as a tap on the cell's centre.
        seats.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY(), 0));
        seats.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY(), 0));
    }

    static int pixel(SeatView seats, int column, int row) {
        // Draws the whole grid into an ARGB_8888 bitmap sized like the view, so the colour is read
        // from rendered output rather than from view state.
        Bitmap drawn = Bitmap.createBitmap(seats.getWidth(), seats.getHeight(), Bitmap.Config.ARGB_8888);
        seats.draw(new Canvas(drawn));
        Rect cell = SeatView.getSeatRectAt(seats, column, row);
        // Samples a point inside the cell, 14 px in from its left edge at mid-height.
        return drawn.getPixel(cell.left + 14, cell.centerY());
    }

    static SelectSessionActivity openTomorrow() {
        // The extras the venue detail's day card sends: venue v1, weekIndex 1 for tomorrow and the
        // sport under the key spelled "sprotId".
        Intent intent = new Intent(App.getAppContext(), SelectSessionActivity.class)
                .putExtra("venueId", "v1").putExtra("venueName", "南山羽毛球馆").putExtra("weekIndex", 1).putExtra("sprotId", "3");
        SelectSessionActivity screen = Robolectric.buildActivity(SelectSessionActivity.class, intent).setup().get();
        // The grid view appears only after the session data loads, so callers get a screen they
        // can tap.
        TestServer.idleUntil(() -> screen.findViewById(R.id.fl_select_seat) != null);
        return screen;
    }

    @Test
    public void chosenSessionsAreSummedAndConfirmedAsAnUnpaidOrder() {
        SignedIn.asSeedUser();
        SelectSessionActivity screen = openTomorrow();
        SeatView seats = screen.findViewById(R.id.fl_select_seat);
        // Drawn as a device draws: the area header's nine-patch decodes, and the grid shows.
        assertTrue(seats.isShown() && seats.getHeight() > 0);
        tap(seats, 0, 0);
        // The picked session reads apart from a free one.
        assertNotEquals(pixel(seats, 0, 0), pixel(seats, 1, 0));
        tap(seats, 2, 1);
        TextView count = screen.findViewById(R.id.tv_select_session_place);
        assertEquals("已选2个场次", count.getText().toString());
        // Two sessions sum to ¥140, shown with one decimal place.
        assertEquals("¥140.0", ((TextView) screen.findViewById(R.id.tv_select_session_price)).getText().toString());

        View submit = screen.findViewById(R.id.tv_select_session_presentorder);
        // Clicks only after the submit button has been measured.
        Screen.idleUntil(() -> submit.getWidth() > 0);
        AccountTests.click(submit);
        Intent confirmIntent = SignedIn.nextStarted(screen);
        assertEquals(ConfirmOrderActivity.class.getName(), confirmIntent.getComponent().getClassName());

        // The confirmation screen is built from the exact intent the submit started.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, confirmIntent).setup().get();
        Screen.waitForToolbar(confirm, "确认订单");
        assertEquals("南山羽毛球馆", ((TextView) confirm.findViewById(R.id.tv_orderdetails_venue_name)).getText().toString());
        AccountTests.click(confirm.findViewById(R.id.tv_orderstatus));
        Intent pay = SignedIn.nextStarted(confirm);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra("extra_order_no");
        // Placing the order leads to the payment screen, and the order stays unpaid (status 0)
        // until payment is made.
        assertEquals("0", SignedIn.status(orderNo));
    }
}
