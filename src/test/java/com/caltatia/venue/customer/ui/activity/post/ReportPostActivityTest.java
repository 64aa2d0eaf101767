/*
 * Checks the post report screen's submit rules against the test server. The user signs in, and the
 * screen opens for post p1 through the moveId extra. The test then waits until the type list holds
 * four rows. A submit with no type adds a toast and leaves the screen open, and so does one with
 * only a type; once a description is typed, the submit goes through and the screen finishes.
 */
package com.caltatia.venue.customer.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.social.SocialTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Reporting another user's post, as the feed's report popup opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReportPostActivityTest {

    @BeforeClass
    public static void startServer() {
        // Gets TestServer's shared instance once, before any test of the class opens a screen.
        TestServer.get();
    }

    @Test
    public void reportNeedsATypeAndADescriptionThenIsSent() {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportPostActivity.class).putExtra("moveId", "p1");
        ReportPostActivity activity = Robolectric.buildActivity(ReportPostActivity.class, intent).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_types);
        // The types arrive through a request, so the looper is run until the adapter holds them;
        // clicking row 0 any earlier would find no row to click.
        TestServer.idleUntil(() -> types.getAdapter().getItemCount() == 4);

        SocialTestSupport.click(activity.findViewById(R.id.tv_submit));
        // The toast count adds up within one test, so each refused submit raises the expected
        // count by one: 1 with nothing chosen, then 2 with only a type.
        assertEquals(1, ShadowToast.shownToastCount());
        SocialTestSupport.click(SocialTestSupport.row(types, 0));
        SocialTestSupport.click(activity.findViewById(R.id.tv_submit));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edt_description)).setText("广告内容");
        SocialTestSupport.click(activity.findViewById(R.id.tv_submit));
        // Sending goes through the server, so the test waits for the finish that the success path
        // calls before it reads the latest toast.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
