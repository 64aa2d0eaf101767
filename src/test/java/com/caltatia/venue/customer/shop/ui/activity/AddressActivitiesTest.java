/*
 * Walks the address pages with the signed-in seed user. An edit page opened without extras creates
 * an address, refusing to save until a region is picked and the phone has 11 digits. The list page
 * then shows that address, and its toolbar opens a second edit page whose save appears in the
 * still-open list. That second address's own edit page deletes it through a confirm dialog.
 * Picking the remaining row finishes the list, as a choice made for the order page.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * Addresses as the order page reaches them: a new one is added (tv_create_info), then picked from the list (csl_info);
 * the list's toolbar adds another, which its edit page's toolbar deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivitiesTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void addAddressThenPickItFromTheList() {
        ShopTests.login();
        AddressUpdateActivity update = Robolectric.buildActivity(AddressUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressUpdateActivity.class)).setup().get();
        ((EditText) update.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) update.findViewById(R.id.edt_phone)).setText("1380013");
        ((EditText) update.findViewById(R.id.edt_address)).setText("科技园路1号");

        // Region first, then an 11-digit phone: each missing field is refused with its own toast.
        AccountTests.click(update.findViewById(R.id.tv_save));
        // The region check comes before the phone check: the seven-digit phone is still in place
        // when this toast appears.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        pickRegion(update);
        AccountTests.click(update.findViewById(R.id.tv_save));
        // With a region picked, the same seven-digit phone is refused next.
        assertEquals(update.getString(R.string.shop_hint_phone_error), ShadowToast.getTextOfLatestToast());

        ((EditText) update.findViewById(R.id.edt_phone)).setText("13800138002");
        AccountTests.click(update.findViewById(R.id.tv_save));
        // Saving waits on the server, so the page finishes only after its reply. Idling until then
        // keeps the list below from loading before the address exists.
        TestServer.idleUntil(update::isFinishing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("address_id", "");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ShopTests.waitForText(list.getWindow().getDecorView(), "李四");
        assertTrue(ShopTests.texts(list.getWindow().getDecorView()).contains("科技园路1号"));

        list.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_add_address_text, 0);
        AddressUpdateActivity second = Robolectric.buildActivity(AddressUpdateActivity.class, AccountTests.nextStarted(list)).setup().get();
        ((EditText) second.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) second.findViewById(R.id.edt_phone)).setText("13800138003");
        ((EditText) second.findViewById(R.id.edt_address)).setText("体育路3号");
        pickRegion(second);
        AccountTests.click(second.findViewById(R.id.tv_save));
        // The list activity is the same instance, not rebuilt, so this waits for it to show the
        // second address on its own.
        ShopTests.waitForText(list.getWindow().getDecorView(), "王五");
        AccountTests.click(MyTab.inRowOf(list, "王五", R.id.iv_edit));
        AddressUpdateActivity edit = Robolectric.buildActivity(AddressUpdateActivity.class, AccountTests.nextStarted(list)).setup().get();
        edit.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_delete_text, 0);
        // Idling the main looper lets the dialog fragment's transaction commit before the fragment
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("address_update_dialog");
        AccountTests.click(confirm.getDialog().findViewById(R.id.tv_right));
        // The deletion counts as done only once the list shows the first address and no longer the
        // second.
        TestServer.idleUntil(() -> {
            String shown = ShopTests.texts(list.getWindow().getDecorView());
            return shown.contains("李四") && !shown.contains("王五");
        });
        ShopTests.clickRow((RecyclerView) list.findViewById(R.id.rv), "李四");
        // Tapping a row is a pick, so the list finishes instead of opening the edit page.
        assertTrue(list.isFinishing());
    }

    /**
     * Opens the region picker, accepts its default choice with the positive button, and waits
     * until the chosen region is written into tv_city, the field the save's region check reads.
     */
    private static void pickRegion(AddressUpdateActivity update) {
        AccountTests.click(update.findViewById(R.id.tv_city));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        AccountTests.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idleUntil(() -> ((TextView) update.findViewById(R.id.tv_city)).getText().length() > 0);
    }
}
