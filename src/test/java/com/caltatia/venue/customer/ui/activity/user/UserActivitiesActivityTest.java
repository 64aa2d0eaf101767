/*
 * Checks that the "my" tab's activity list shows an activity the signed-in user joined, with its
 * head count, and that tapping its row opens that activity's detail. Before each test, freshState
 * runs first and login second. The test signs up for mk1 through ActivityApi, opens the screen
 * from the tab entry and follows the row tap to the detail intent.
 */
package com.caltatia.venue.customer.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.ui.activity.activity.ActivityDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My activities, from the "my" tab: the activities the user signed up for are listed and open their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivitiesActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests, so the TestServer instance exists before any API
        // call or screen setup.
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void myActivityOpensItsDetail() {
        // Signed up as ActivityJoinActivity signs up: the seed's 3 sign-ups and this one are counted.
        ApiClient.create(ActivityApi.class).signUpActivity("mk1").blockingFirst();
        // MyTab.click on the activity entry gives the start request that MyTab.open builds the
        // list screen from.
        UserActivitiesActivity screen = MyTab.open(UserActivitiesActivity.class, MyTab.click(R.id.tv_activity));
        Screen.waitForToolbar(screen, "我的活动");
        // The count text appears only once the sign-up list has loaded.
        Screen.waitForText(screen, "4人/32人");
        AccountTests.click(MyTab.rowOf(screen, "春季羽毛球公开赛"));
        Intent detail = AccountTests.nextStarted(screen);
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the activity id under the "id" extra, and it must be the mk1 joined
        // above.
        assertEquals("mk1", detail.getStringExtra("id"));
    }
}
