/*
 * Drives the feedback screen as a logged-in user and checks what reaches the server. The test logs
 * in and grants storage access before building the screen, then waits for the three feedback types
 * to load. Four photos are fed back through the picker's result, and submitting without a type is
 * refused with a toast. After a type and a text are chosen, the submit finishes the screen, and
 * the server's stored suggestion list shows the image count.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback from the "my" tab: a type, a text and four photos go to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @BeforeClass
    public static void startServer() {
        // Gets the shared TestServer before any screen sends a request.
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        // Clears the static preferences and event bus so the test starts logged out; the test logs
        // in itself.
        AccountTests.freshState();
    }

    @Test
    public void typeTextAndPhotoAreSent() throws Exception {
        // Logs in through the API before the screen is built, so the saved login exists when it
        // starts.
        AccountTests.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class,
                new Intent(App.getAppContext(), SuggestActivity.class)).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_type);
        // Needs both the three types from the server and three laid-out rows, because the type tap
        // below takes getChildAt(1), which is null until the rows are drawn.
        TestServer.idleUntil(() -> types.getAdapter().getItemCount() == 3 && types.getChildCount() == 3);

        AccountTests.click(activity.findViewById(R.id.ib_pick));
        // The intent the pick button started is used again below as the key that matches the
        // picker's result to its request.
        Intent picker = AccountTests.nextStarted(activity);
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            // Makes suggest1.png to suggest4.png as 40x40 PNGs in the cache, the paths the picker
            // returns under SELECTED_PHOTOS.
            photos.add(AccountTests.photo("suggest" + i + ".png"));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // Runs the work posted by the result so the image list shows the photos before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_img)).getAdapter().getItemCount());

        AccountTests.click(activity.findViewById(R.id.btn_submit));
        // With no type chosen, submit only shows the type toast and the screen stays open.
        assertEquals(activity.getString(R.string.toast_suggest_type), ShadowToast.getTextOfLatestToast());
        AccountTests.click(types.getChildAt(1).findViewById(R.id.tv_type));
        // The picked type reads apart from the others.
        Screen.idleUntil(() -> MyTab.rowOf(activity, "页面问题").findViewById(R.id.tv_type).isSelected());
        // A picked row's text colour must differ from an unpicked row's.
        assertNotEquals(((TextView) MyTab.rowOf(activity, "功能建议").findViewById(R.id.tv_type)).getCurrentTextColor(),
                ((TextView) MyTab.rowOf(activity, "页面问题").findViewById(R.id.tv_type)).getCurrentTextColor());
        ((EditText) activity.findViewById(R.id.et_suggest)).setText("希望增加夜间场次");
        // "希望增加夜间场次" is 8 characters, so the counter reads 8 of 200.
        assertEquals("8/200", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        AccountTests.click(activity.findViewById(R.id.btn_submit));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.toast_suggest_ok), ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = AccountTests.stored("suggestions");
        // The last entry is the one this test sent, and its "images" field counts the four photos.
        assertEquals(4, stored.get(stored.size() - 1).get("images").getAsInt());
    }
}
