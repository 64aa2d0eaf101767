package com.caltatia.venue.customer.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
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
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void myActivityOpensItsDetail() {
        UserActivitiesActivity screen = MyTab.open(UserActivitiesActivity.class, MyTab.click(R.id.tv_activity));
        AccountTests.click(MyTab.rowOf(screen, "周末羽毛球友谊赛"));
        Intent detail = AccountTests.nextStarted(screen);
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ma1", detail.getStringExtra("id"));
    }
}
