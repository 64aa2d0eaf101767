/*
 * Follows a recommended user and then finds them by search, starting from the own following list.
 * A new account is given a nickname and signed in, so it is the most recent sign-in. The default
 * account then logs back in and drops its follow of the other user. The hot and active tabs are
 * read through fragment lookups. The helpers find an EditText in a view tree depth-first, read a
 * TextView's text, and return the top row's nickname for a given tab class.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.fragment.mine.UserListFragment;
import com.caltatia.venue.customer.ui.fragment.mine.UserRecommendFragment;

import java.util.Collections;

import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding users from the own following list's "add" menu: a recommended user is followed, the active tab lists the
 * users by their last sign-in, and the user is found by nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRecommendActivityTest {

    /**
     * Used to unfollow beforehand and to look for the account in the following list.
     */
    private static final String OTHER = "13900139000";

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests.
        TestServer.get();
    }

    /**
     * Depth-first, and the first match wins; returns null when the tree has no EditText. The
     * search header is searched this way to reach its input field.
     */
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

    /**
     * The cast is unchecked, so a view that is not a TextView throws.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The nickname on the top row of the list tab (hot or active), or null while it has none. */
    private static String first(UserRecommendActivity recommend, Class<? extends Fragment> tab) {
        // Walks every attached fragment; the first one of the given class whose list holds a
        // tv_name gives the result, and other fragments are skipped.
        for (Fragment f : recommend.getSupportFragmentManager().getFragments()) {
            View name = tab.isInstance(f) ? f.getView().findViewById(R.id.view_list).findViewById(R.id.tv_name) : null;
            if (name != null) return text(name);
        }
        return null;
    }

    @Test
    public void aRecommendedUserIsFollowedThenFoundByNickname() throws Exception {
        // The class has no per-test setup, so the reset is the test's first step.
        AccountTests.freshState();
        UserApi2 api = ApiClient.create(UserApi2.class);
        // 阿新, a new user, signed in more recently than 小羽, the first on the hot tab.
        AccountTests.loginNew("13700000071");
        // The nickname is sent as a request body part keyed nickname, with no media type; execute
        // blocks until the update returns.
        ApiClient.create(UserApi.class).updateUserInfo(Collections.singletonMap("nickname", RequestBody.create(null, "阿新"))).execute();
        AccountTests.login();
        api.removeFollowing(OTHER).blockingFirst();

        // An empty ATTENTIONTYPE extra opens the screen as the own following list.
        MyAttentionActivity following = MyTab.open(MyAttentionActivity.class,
                new Intent(App.getAppContext(), MyAttentionActivity.class).putExtra("ATTENTIONTYPE", ""));
        Menu menu = following.getToolbar().getMenu();
        // The first toolbar menu item is the action that starts the recommend screen.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        UserRecommendActivity recommend = MyTab.open(UserRecommendActivity.class, AccountTests.nextStarted(following));
        View concern = MyTab.inRowOf(recommend, "小羽", R.id.tv_concern);
        assertEquals("小羽", first(recommend, UserListFragment.class));
        assertEquals(recommend.getString(R.string.text_add_concern), text(concern));
        AccountTests.click(concern);
        // The button's label changes to the followed string once the follow completes; the API
        // list is then checked for the other account.
        TestServer.idleUntil(() -> recommend.getString(R.string.text_concerned).equals(text(concern)));
        // followed is OR-ed over every entry, so the account anywhere among the first ten counts.
        boolean followed = false;
        for (MyAttentionResponse.ResultBean user : api.getMyFollowing(0, 10).blockingFirst().body().data.getResult()) {
            followed |= OTHER.equals(user.getAccount());
        }
        assertTrue(followed);
        // On the active tab, the account signed in just before this test must come first.
        AccountTests.click(recommend.findViewById(R.id.tv_active));
        TestServer.idleUntil(() -> "阿新".equals(first(recommend, UserRecommendFragment.class)));
        // 小羽 has not signed in here: the row reads the seed's last sign-in.
        for (Fragment f : recommend.getSupportFragmentManager().getFragments()) {
            // Only the active-tab fragment is checked. Rows are walked from index 0 until the
            // other user's row turns up, and its time column must show the seeded sign-in.
            if (!(f instanceof UserRecommendFragment)) continue;
            View row = null;
            for (int i = 0; row == null || !"小羽".equals(text(row.findViewById(R.id.tv_name))); i++) row = SignedIn.row(f.getView().findViewById(R.id.rv), i);
            assertEquals("2026年12月11日", text(row.findViewById(R.id.tv_time)));
        }

        AccountTests.click(recommend.findViewById(R.id.ll_search));
        UserSearchActivity search = MyTab.open(UserSearchActivity.class, AccountTests.nextStarted(recommend));
        // A one-character query is enough to match the nickname; the result row already shows the
        // followed label, so search reflects the earlier follow.
        editText(search.findViewById(R.id.header_bar_search)).setText("羽");
        View found = MyTab.inRowOf(search, "小羽", R.id.tv_concern);
        assertEquals(search.getString(R.string.text_concerned), text(found));
    }
}
