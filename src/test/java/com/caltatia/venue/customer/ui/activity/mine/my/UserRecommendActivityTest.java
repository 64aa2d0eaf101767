package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.My.MyAttentionResponse;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding users from the own following list's "add" menu: a recommended user is followed, then found by nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRecommendActivityTest {

    private static final String OTHER = "13900139000";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aRecommendedUserIsFollowedThenFoundByNickname() {
        AccountTests.freshState();
        UserApi2 api = ApiClient.create(UserApi2.class);
        AccountTests.login();
        api.removeFollowing(OTHER).blockingFirst();

        MyAttentionActivity following = MyTab.open(MyAttentionActivity.class,
                new Intent(App.getAppContext(), MyAttentionActivity.class).putExtra("ATTENTIONTYPE", ""));
        Menu menu = following.getToolbar().getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        UserRecommendActivity recommend = MyTab.open(UserRecommendActivity.class, AccountTests.nextStarted(following));
        View concern = MyTab.inRowOf(recommend, "小羽", R.id.tv_concern);
        assertEquals(recommend.getString(R.string.text_add_concern), text(concern));
        AccountTests.click(concern);
        TestServer.idleUntil(() -> recommend.getString(R.string.text_concerned).equals(text(concern)));
        boolean followed = false;
        for (MyAttentionResponse.ResultBean user : api.getMyFollowing(0, 10).blockingFirst().body().data.getResult()) {
            followed |= OTHER.equals(user.getAccount());
        }
        assertTrue(followed);

        AccountTests.click(recommend.findViewById(R.id.ll_search));
        UserSearchActivity search = MyTab.open(UserSearchActivity.class, AccountTests.nextStarted(recommend));
        editText(search.findViewById(R.id.header_bar_search)).setText("羽");
        View found = MyTab.inRowOf(search, "小羽", R.id.tv_concern);
        assertEquals(search.getString(R.string.text_concerned), text(found));
    }
}
