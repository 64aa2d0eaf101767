/*
 * From the "my" tab, opens the user's venue reviews. A follow-up is published to one review
 * through its dialog, and then a second review is deleted. The helper waits for each tagged dialog
 * fragment until its dialog exists, so the dialog's views can be found. Deletion is checked twice:
 * on screen, and in the server's own list of reviews, which must then hold one review.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.mine.UserVenueCommentsBody;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My venue reviews, from the "my" tab: a review gets a follow-up that the list then shows, and another is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVenueCommentsActivityTest {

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
    public void appendToOneReviewAndDeleteAnother() {
        // MyTab.click reaches the screen as a user does, and open fails unless the started intent
        // names MyVenueCommentsActivity.
        MyVenueCommentsActivity screen = MyTab.open(MyVenueCommentsActivity.class, MyTab.click(R.id.tv_evaluate));
        // A tap on the review's own text opens the follow-up dialog, tagged "dialog".
        AccountTests.click(MyTab.inRowOf(screen, "场地干净，灯光好。", R.id.tv_comment));
        DialogFragment append = dialog(screen, "dialog");
        ((EditText) append.getDialog().findViewById(R.id.et_content)).setText("周末又去了一次");
        AccountTests.click(append.getDialog().findViewById(R.id.tv_publish));
        // The follow-up text must show in the list, which proves the publish went through and the
        // list refreshed.
        Screen.waitForText(screen, "周末又去了一次");

        // The grown first review pushes the second below the fold: scroll down to it.
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).scrollBy(0, 10_000);
        AccountTests.click(MyTab.inRowOf(screen, "周末人有点多。", R.id.tv_delete));
        // The delete is confirmed in a separate dialog, tagged "delete_dialog".
        AccountTests.click(dialog(screen, "delete_dialog").getDialog().findViewById(R.id.tv_sure));
        Screen.idleUntil(() -> !Screen.texts(screen.getWindow().getDecorView()).contains("周末人有点多。"));
        UserVenueCommentsBody page = new UserVenueCommentsBody();
        page.pageSize = 20;
        // The row may leave the screen (scrolled) before the deletion is answered: wait for the server's list.
        TestServer.idleUntil(() -> ApiClient.create(UserCenterApi.class).getMyVenueComments(page).blockingFirst().body().data.size() == 1);
    }

    /**
     * Waits until the tagged fragment is a DialogFragment whose dialog has been created, since
     * callers search that dialog's views at once.
     */
    private static DialogFragment dialog(MyVenueCommentsActivity screen, String tag) {
        Screen.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
