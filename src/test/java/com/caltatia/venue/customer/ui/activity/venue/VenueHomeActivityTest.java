package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.associator.ui.BuyCardListActivity;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Venue detail, opened as CommonUtils.openVenueHome opens it from a venue row. */
@RunWith(RobolectricTestRunner.class)
public class VenueHomeActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signedOut() {
        AccountTests.freshState();
    }

    /** Tomorrow has one session more booked: its card still reads plenty (the share of free sessions is a fraction). */
    @Test
    public void detailShowsTheVenueAndADayCardOpensItsSessions() {
        SignedIn.asSeedUser();
        SignedIn.bookTomorrow("18:00");
        Intent intent = new Intent().putExtra(VenueHomeActivity.EXTRA_VENUE_ID, "v1");
        VenueHomeActivity home = Robolectric.buildActivity(VenueHomeActivity.class, intent).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        TestServer.idleUntil(() -> "南山羽毛球馆".equals(name.getText().toString()));
        assertEquals("南山区科技园路1号", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());

        RecyclerView days = home.findViewById(R.id.rv_tickets);
        TestServer.idleUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        // The screen loads the cards twice (the first tab's selection, then loadSportTabs), and each answer scrolls
        // back to the first card, as wide as the list: the user scrolls to tomorrow's card until it stays shown.
        View[] tomorrow = new View[1];
        Screen.idleUntil(() -> {
            RecyclerView.ViewHolder holder = days.findViewHolderForAdapterPosition(1);
            if (holder == null) days.scrollToPosition(1);
            return holder != null && (tomorrow[0] = holder.itemView).isShown();
        });
        assertEquals("充足", ((TextView) tomorrow[0].findViewById(R.id.tv_state)).getText().toString());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String dayName = new String[] {"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[day.get(Calendar.DAY_OF_WEEK) - 1]
                + new java.text.SimpleDateFormat("(MM-dd)", java.util.Locale.CHINA).format(day.getTime());
        assertEquals(dayName, ((TextView) tomorrow[0].findViewById(R.id.tv_date)).getText().toString());
        AccountTests.click(tomorrow[0]);
        Intent sessions = SignedIn.nextStarted(home);
        assertEquals(SelectSessionActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals("v1", sessions.getStringExtra(SelectSessionActivity.VENUE_ID));
        assertEquals(1, sessions.getIntExtra(SelectSessionActivity.WEEK_INDEX, -1));
        assertEquals("3", sessions.getStringExtra(SelectSessionActivity.SPORT_ID));

        // The venue's seed comment shows both comment entries; "all comments" opens them.
        TextView count = home.findViewById(R.id.tv_review_count);
        TestServer.idleUntil(() -> "评价：1".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_comment_count).getVisibility());
        TestServer.idleUntil(() -> home.findViewById(R.id.tv_view_all_comment).getVisibility() == View.VISIBLE);
        AccountTests.click(home.findViewById(R.id.tv_view_all_comment));
        Intent comments = SignedIn.nextStarted(home);
        assertEquals(VenueUserCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("v1", comments.getStringExtra(VenueUserCommentsActivity.EXTRA_VENUE_ID));
    }

    /** The collect state is read for the venue once the screen has it, so the toolbar's collect item removes a collected venue. */
    @Test
    public void collectedVenueIsRemovedFromTheToolbar() {
        SignedIn.asSeedUser();
        ApiClient.create(UserCenterApi.class).addCollection("v1").blockingFirst();
        Intent intent = new Intent().putExtra(VenueHomeActivity.EXTRA_VENUE_ID, "v1");
        VenueHomeActivity home = Robolectric.buildActivity(VenueHomeActivity.class, intent).setup().get();
        MenuItem collect = home.getToolbar().getMenu().findItem(R.id.action_like_or_dislike);
        TestServer.idleUntil(() -> collect.getIcon() != null);

        home.getToolbar().getMenu().performIdentifierAction(R.id.action_like_or_dislike, 0);
        TestServer.idleUntil(() -> home.getString(R.string.tip_venue_delete_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ApiClient.create(VenueApi.class).isUserCollection("v1").blockingFirst().body().data.getResult());

        // v1 sells a member card: "get VIP" opens the cards on sale.
        AccountTests.click(home.findViewById(R.id.tv_get_vip));
        Intent cards = SignedIn.nextStarted(home);
        assertEquals(BuyCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("v1", cards.getStringExtra("venue_id"));
    }
}
