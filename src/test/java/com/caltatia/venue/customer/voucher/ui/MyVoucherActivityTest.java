/*
 * Opens the vouchers screen as the seed user, finds the fragment of the unused tab, waits for its
 * first refresh to end with no vouchers, then exchanges a code through the toolbar's dialog twice.
 * The first exchange adds one 20 voucher; the second shows a toast and leaves the list at one.
 * Native graphics and a fixed 360x640 dp xhdpi screen give the dialog real measured sizes, so the
 * panel width checks in exchange compare actual pixels.
 */
package com.caltatia.venue.customer.voucher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.caltatia.venue.customer.voucher.ui.fragment.MyCouponFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** My vouchers, as the "my" tab opens them: an exchanged code adds a voucher to the unused tab; a code works once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyVoucherActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void exchangedCodeShowsAsUnusedVoucherAndOnlyOnce() {
        SignedIn.asSeedUser();
        MyVoucherActivity screen = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        MyCouponFragment[] unused = new MyCouponFragment[1];
        // The array lets the lambda store the fragment; a fragment with param1 0 is kept only once
        // its view exists.
        TestServer.idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments().getInt("param1") == 0) unused[0] = (MyCouponFragment) f;
            }
            return unused[0] != null;
        });
        RecyclerView list = unused[0].getView().findViewById(R.id.rv);
        BaseQuickAdapter vouchers = (BaseQuickAdapter) list.getAdapter();
        // The empty check must wait until the first refresh ends, or it could read the list before
        // the load.
        TestServer.idleUntil(() -> !unused[0].getView().<android.support.v4.widget.SwipeRefreshLayout>findViewById(R.id.view_list).isRefreshing());
        assertEquals(0, vouchers.getData().size());

        exchange(screen, "VEN1CODE20");
        TestServer.idleUntil(() -> vouchers.getData().size() == 1);
        // The voucher amount is a double, so it is compared within 0.001.
        assertEquals(20.0, ((VoucherListResponse) vouchers.getData().get(0)).money, 0.001);
        assertEquals("20元代金券", ((TextView) SignedIn.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // The same code a second time: the server refuses it, and the list still holds one
        // voucher.
        exchange(screen, "VEN1CODE20");
        TestServer.idleUntil(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, vouchers.getData().size());
    }

    private static void exchange(MyVoucherActivity screen, String code) {
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_exchange_text, 0);
        // Idling the main looper lets the menu action show the dialog before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The white panel fills the dialog's window (80% of the screen), so it sits centred, not at the window's left.
        View decor = dialog.getWindow().getDecorView();
        View panel = ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0);
        // 260 dp at xhdpi density 2.0 is 520 px; 80% of the 720 px screen width is 576 px, which
        // passes.
        assertTrue(panel.getWidth() >= 260 * decor.getResources().getDisplayMetrics().density);
        // Equal widths mean the panel spans the whole window rather than wrapping its content at
        // the left.
        assertEquals(decor.getWidth(), panel.getWidth());
        ((EditText) dialog.findViewById(R.id.et_number)).setText(code);
        AccountTests.click(dialog.findViewById(R.id.tv_sure));
    }
}
