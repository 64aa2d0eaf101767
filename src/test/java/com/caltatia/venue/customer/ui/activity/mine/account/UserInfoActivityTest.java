/*
 * Robolectric tests of the profile screen shown after a first login. input() opens the
 * "edit_dialog" fragment for a row, types into it and confirms, and waitFor() waits until a row
 * shows the expected text. The main test also chooses a gender in a dialog and picks a city on
 * CityChooseActivity with location refused, handing the chooser's result back by hand. It then
 * confirms the birthday picker through its last clickable view and checks the server's stored
 * profile. Finally it saves and follows the Intent to MainActivity.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.voucher.response.VoucherPresentResp;
import com.caltatia.venue.customer.voucher.service.VoucherApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Completing the profile after a first login: nickname, gender, city, sign and birthday go to the server, and saving
 * a complete profile opens the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    private static void input(UserInfoActivity activity, int row, String text) {
        AccountTests.click(activity.findViewById(row));
        // Runs the main looper so the fragment opened by the click is attached before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit_dialog")).getView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        AccountTests.click(dialog.findViewById(R.id.tv_sure));
    }

    private static void waitFor(UserInfoActivity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // contentEquals compares against the TextView's CharSequence directly, which may be a
        // Spannable rather than a String.
        TestServer.idleUntil(() -> text.contentEquals(view.getText()));
    }

    /** The clickable texts of the picker's title bar: cancel, then submit. */
    private static View lastClickable(View view) {
        // Depth-first walk in child order: a later clickable descendant replaces any earlier
        // match. With a cancel then a submit text, submit is returned; with none at all, null.
        View found = view.hasOnClickListeners() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = lastClickable(((ViewGroup) view).getChildAt(i));
                if (child != null) found = child;
            }
        }
        return found;
    }

    @Test
    public void clearedSignIsSaved() throws Exception {
        AccountTests.loginNew("13700000062");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(App.getAppContext(), UserInfoActivity.class)).setup().get();
        waitFor(activity, R.id.tv_phone, "13700000062");
        input(activity, R.id.ll_sign, "爱打球");
        waitFor(activity, R.id.tv_sign, "爱打球");
        // The sign may be left empty: clearing it takes the old one off.
        input(activity, R.id.ll_sign, "");
        waitFor(activity, R.id.tv_sign, "");
        // After clearing, the server's personalSign is an empty string, not the earlier "爱打球".
        assertEquals("", ApiClient.create(UserApi.class).getUserInfo().execute().body().data.personalSign);
    }

    @Test
    public void newUserCompletesTheProfileAndGoesHome() throws Exception {
        AccountTests.loginNew("13700000061");
        UserApi api = ApiClient.create(UserApi.class);
        // Uploads a one-byte PNG as the avatar first, so the profile already has a photo before
        // the other fields are filled.
        api.updateAvatar(MultipartBody.Part.createFormData("avatar", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1}))).execute();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(App.getAppContext(), UserInfoActivity.class)).setup().get();
        waitFor(activity, R.id.tv_phone, "13700000061");

        input(activity, R.id.ll_nick_name, "新人");
        waitFor(activity, R.id.tv_nick_name, "新人");
        AccountTests.click(activity.findViewById(R.id.ll_sex));
        shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_women));
        waitFor(activity, R.id.tv_gender, "女");
        AccountTests.click(activity.findViewById(R.id.ll_city));
        Intent city = AccountTests.nextStarted(activity);
        // Location is refused when asked: the list comes from the stand-in's cities, and the picked one goes back.
        CityChooseActivity choose = MyTab.open(CityChooseActivity.class, city);
        // Confirms the dialog the chooser shows first, which leads to its location permission
        // request.
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn));
        // Answers that request with a denial, passing its own requestCode back to the activity.
        choose.onRequestPermissionsResult(shadowOf(choose).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(choose).getNextStartedActivity(); // the system's permission request, answered above
        EditText search = choose.findViewById(R.id.header_search_editText);
        Screen.idleUntil(() -> {
            search.setText("广州"); // searched again until the stand-in's cities are in
            return Screen.texts(choose.getWindow().getDecorView()).contains("广州市");
        });
        AccountTests.click(MyTab.rowOf(choose, "广州市"));
        TestServer.idleUntil(choose::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller, so the chooser's
        // result code and Intent are delivered to the profile screen as the answer to the city
        // Intent.
        shadowOf(activity).receiveResult(city, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor(activity, R.id.tv_district, "广州市");
        input(activity, R.id.ll_sign, "爱打球");
        waitFor(activity, R.id.tv_sign, "爱打球");
        AccountTests.click(activity.findViewById(R.id.ll_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Clicking the picker's submit text confirms whatever date it opened on.
        AccountTests.click(lastClickable(picker.getWindow().getDecorView()));
        // Only a non-empty birthday is required, since the date shown depends on the picker's
        // starting value.
        TestServer.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_birthday)).length() > 0);

        // Read before saving, so every field must already have reached the server as it was
        // edited.
        UserInfo saved = api.getUserInfo().execute().body().data;
        assertEquals("新人", saved.nickname);
        // Picking tv_women ends up as gender 1 on the server.
        assertEquals(Integer.valueOf(1), saved.gender);
        assertEquals("广州市", saved.city);
        assertEquals("爱打球", saved.personalSign);
        AccountTests.click(activity.findViewById(R.id.bt_save));
        Intent home = AccountTests.nextStarted(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Saving opens MainActivity with EXTRA_TAG set to "TAG_HOME".
        assertEquals("TAG_HOME", home.getStringExtra("EXTRA_TAG"));
        // Saving asked for the new user's gift tip, which the app goes on past: the stand-in's registration red envelope.
        VoucherPresentResp tip = ApiClient.create(VoucherApi.class).getRegistTip().execute().body().data;
        assertEquals(1, tip.isPush);
        assertEquals("新人场馆红包", tip.message);
    }
}
