package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Following, from the own home page's "following" count: the followed user is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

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
    public void followedUserIsListed() {
        ApiClient.create(UserApi2.class).addFollowing("13900139000").blockingFirst();
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");
        AccountTests.click(own.findViewById(R.id.lin_mydetail_attention));
        Intent following = AccountTests.nextStarted(own);
        assertEquals("", following.getStringExtra("ATTENTIONTYPE"));
        MyAttentionActivity screen = MyTab.open(MyAttentionActivity.class, following);
        Screen.waitForText(screen, "小羽");
    }
}
