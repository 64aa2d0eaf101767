/*
 * Checks the following list from two home pages. One is the own page, reached through the my tab
 * after a follow is added through the API. The other is another user's page, built from an intent
 * carrying that user's account; that user is first made to follow someone under their own login
 * before the default login returns.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Following, from a home page's "following" count: the followed user is listed, on the own page and on another's.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests.
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        // Runs before each test, so every test starts logged in right after the reset.
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void followedUserIsListed() {
        // blockingFirst waits for the follow to be stored, so the list opened next already
        // contains it.
        ApiClient.create(UserApi2.class).addFollowing("13900139000").blockingFirst();
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");
        AccountTests.click(own.findViewById(R.id.lin_mydetail_attention));
        Intent following = AccountTests.nextStarted(own);
        // The own page starts the list with an empty ATTENTIONTYPE extra.
        assertEquals("", following.getStringExtra("ATTENTIONTYPE"));
        MyAttentionActivity screen = MyTab.open(MyAttentionActivity.class, following);
        Screen.waitForText(screen, "小羽");
    }

    /** Another user's page: its following count opens "TA的关注" on whom that user follows (one user, followed by none). */
    @Test
    public void anotherUsersFollowingIsListedUnderTheirFollowingTab() {
        // The new account follows the seeded user, and then the default login returns. The new
        // account follows no one else, so its page's following count should read 1.
        AccountTests.loginNew("13700000081");
        ApiClient.create(UserApi2.class).addFollowing("13900139000").blockingFirst();
        AccountTests.login();
        Intent intent = new Intent(App.getAppContext(), MyDetailActivity.class).putExtra("account", "13700000081");
        // Built directly with the account extra, not through the my tab, so the page shows that
        // account and not the signed-in one.
        MyDetailActivity other = Robolectric.buildActivity(MyDetailActivity.class, intent).setup().get();
        TextView following = other.findViewById(R.id.tv_mydetail_attention);
        // The count fills after setup, so the test polls for it before clicking.
        Screen.idleUntil(() -> "1".equals(following.getText().toString()));
        AccountTests.click(other.findViewById(R.id.lin_mydetail_attention));
        MyAttentionActivity screen = MyTab.open(MyAttentionActivity.class, AccountTests.nextStarted(other));
        assertEquals("TA的关注", ((TextView) screen.findViewById(R.id.tv_myattention)).getText().toString());
        Screen.waitForText(screen, "小羽");
    }
}
