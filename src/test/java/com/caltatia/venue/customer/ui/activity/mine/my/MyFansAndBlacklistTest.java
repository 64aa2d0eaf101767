/*
 * Runs one flow over the fans list. The fan account logs in and follows the default account, and
 * the default account logs back in and drops any follow of the fan. The default account then opens
 * its fans list from its home page and follows the fan back, checked by toast and through the API.
 * Next the fan is blocked through the API and unblocked on the blacklist tab. The accounts helper
 * turns an attention response into account strings for those API checks.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.My.MyAttentionResponse;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans and blacklist, from the own home page's "fans" count: a fan is followed back, then a blocked user is unblocked.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFansAndBlacklistTest {

    /**
     * Used both to log in as the fan and to find the fan in API lists.
     */
    private static final String FAN = "13900139000";

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests.
        TestServer.get();
    }

    /**
     * Collects each result's account in list order; an empty result gives an empty list.
     */
    private static List<String> accounts(MyAttentionResponse list) {
        List<String> out = new ArrayList<>();
        for (MyAttentionResponse.ResultBean user : list.getResult()) out.add(user.getAccount());
        return out;
    }

    @Test
    public void aFanIsFollowedBackAndABlockedUserUnblocked() throws Exception {
        // The class has no per-test setup, so the reset is the test's first step.
        AccountTests.freshState();
        UserApi2 api = ApiClient.create(UserApi2.class);
        AccountTests.login(FAN, TestServer.PASSWORD);
        // Gives the default account this fan. The removal below then leaves the default account
        // not following the fan, so the row offers to follow back.
        api.addFollowing(TestServer.PHONE).blockingFirst();
        AccountTests.login();
        api.removeFollowing(FAN).blockingFirst();

        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");
        AccountTests.click(own.findViewById(R.id.lin_mydetail_lostbro));
        Intent fans = AccountTests.nextStarted(own);
        // The extra type 1 marks the attention screen as the fans list.
        assertEquals(1, fans.getIntExtra("type", 0));
        MyAttentionActivity screen = MyTab.open(MyAttentionActivity.class, fans);
        TextView button = (TextView) MyTab.inRowOf(screen, "小羽", R.id.tv_myattention_click);
        // Before the tap, the row's button offers to follow the fan.
        assertEquals(screen.getString(R.string.text_myattention_ta), button.getText().toString());
        AccountTests.click(button);
        TestServer.idleUntil(() -> screen.getString(R.string.text_mydetails_addattention).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(accounts(api.getMyFollowing(0, 10).blockingFirst().body().data).contains(FAN));

        // The block is added through the API before the blacklist tab is opened, so the tab loads
        // with the fan in it.
        api.addToBlackList(FAN).execute();
        AccountTests.click(screen.findViewById(R.id.tv_black));
        TestServer.idleUntil(() -> screen.getString(R.string.text_blacklist_cancel).equals(
                ((TextView) MyTab.inRowOf(screen, "小羽", R.id.tv_myattention_click)).getText().toString()));
        // On the blacklist tab the fan's row shows the cancel label; tapping it must bring the
        // cancel-attention toast and leave the blacklist empty.
        AccountTests.click(MyTab.inRowOf(screen, "小羽", R.id.tv_myattention_click));
        TestServer.idleUntil(() -> screen.getString(R.string.text_mydetails_cancelattention).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(accounts(api.getBlackList(0, 10).blockingFirst().body().data).isEmpty());
    }
}
