/*
 * Covers the event (约球) screens under Robolectric against TestServer. The tests move through my
 * events, a detail opened by id, the join form and the cashier, the member list with follow, and
 * the two-step edit with its circle and level pickers. openDetail builds the detail screen and
 * waits for the event name to load. After that, the bottom button's text or visibility tells which
 * state the screen chose. Server-side effects are checked through ClubApi called synchronously.
 * The first two tests log in as TestServer.PHONE, and the third switches between the other account
 * and a guest.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.circle.EventDetailResponse;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.CashierActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Events (约球): my events, detail, join then the cashier, members and follow, modify; the state decides the button. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    /**
     * Runs once before the class's tests, so TestServer.get() has been called before screens and
     * API clients are used.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Builds the detail screen for the event id and returns once the name view has text, meaning
     * the event's detail has loaded.
     */
    private static EventDetailActivity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("ID", id);
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Only the name is waited on; callers wait again for the button text, which is set from
        // the same or a later load.
        TestServer.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_yq_name)).getText().length() > 0);
        return activity;
    }

    private static TextView button(EventDetailActivity activity) {
        // The bottom button's text, enabled state and visibility all depend on the event's state
        // and the viewer.
        return activity.findViewById(R.id.btn_bottom);
    }

    private static MemberResponse members(String id) throws Exception {
        // Reads the member list synchronously from the API, independent of any screen.
        return ApiClient.create(ClubApi.class).getEventMembers(id).execute().body().data;
    }

    @Test
    public void myEventsThenJoinAnotherPayAndFollowItsCreator() throws Exception {
        SocialTestSupport.login(TestServer.PHONE);
        MyEventActivity my = Robolectric.buildActivity(MyEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEventActivity.class)).setup().get();
        Screen.waitForToolbar(my, "我的约球");
        RecyclerView list = my.findViewById(R.id.rv);
        // Finds the row by the bound event's id rather than by text, and waits until e2 is listed.
        TestServer.idleUntil(() -> SocialTestSupport.positionOf(list, e -> "e2".equals(((EventResponse) e).id)) >= 0);
        // e1 is absent from the test user's own events, so joining it below is joining someone
        // else's event.
        assertTrue(SocialTestSupport.positionOf(list, e -> "e1".equals(((EventResponse) e).id)) < 0);
        AccountTests.click(SocialTestSupport.row(list, SocialTestSupport.positionOf(list, e -> "e2".equals(((EventResponse) e).id))));
        assertEquals("e2", SocialTestSupport.awaitStarted(my, EventDetailActivity.class).getStringExtra("ID"));

        // Another user's event, opened by id as a push message or QR code does: join, then pay at the cashier.
        EventDetailActivity detail = openDetail("e1");
        // The sign-up label shows for an event the user has not joined.
        TestServer.idleUntil(() -> "报名".equals(button(detail).getText().toString()));
        SocialTestSupport.click(button(detail));
        Intent apply = SocialTestSupport.awaitStarted(detail, EventApplyActivity.class);
        // The join form gets the whole event detail as the DATA parcelable, not just its id.
        assertEquals("e1", ((EventDetailResponse) apply.getParcelableExtra("DATA")).id);
        EventApplyActivity applyScreen = Robolectric.buildActivity(EventApplyActivity.class, apply).setup().get();
        Screen.waitForToolbar(applyScreen, "报名约球");
        SocialTestSupport.click(applyScreen.findViewById(R.id.btn_pay));
        Intent cashier = SocialTestSupport.awaitStarted(applyScreen, CashierActivity.class);
        assertTrue(cashier.getStringExtra("order_no").startsWith("EA"));
        // The cashier intent carries an order number starting with "EA" and who_pay 5. After the
        // join, the event lists two members.
        assertEquals(5, cashier.getIntExtra("who_pay", 0));
        assertEquals(2, members("e1").memberList.size());

        // Members: follow the creator.
        EventDetailActivity joined = openDetail("e1");
        // Reopened after joining, the same event's button switches to the quit label.
        TestServer.idleUntil(() -> "退出".equals(button(joined).getText().toString()));
        SocialTestSupport.click(joined.findViewById(R.id.memberIconView));
        Intent membersIntent = SocialTestSupport.awaitStarted(joined, EventMemberActivity.class);
        assertEquals("e1", membersIntent.getStringExtra("eventId"));
        EventMemberActivity membersScreen = Robolectric.buildActivity(EventMemberActivity.class, membersIntent).setup().get();
        // The member screen's title carries the count, which is 2 here.
        Screen.waitForToolbar(membersScreen, "报名成员（2）");
        RecyclerView rows = membersScreen.findViewById(R.id.rv_members);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Rows are found by the bound member's account, so the check does not depend on row order.
        int creator = SocialTestSupport.positionOf(rows, m -> "13900139000".equals(((MemberResponse.MemberListBean) m).account));
        // Each row tells when its member joined: I joined today.
        int me = SocialTestSupport.positionOf(rows, m -> TestServer.PHONE.equals(((MemberResponse.MemberListBean) m).account));
        // Today's date in the yyyy/MM/dd pattern, computed from the current clock when the check
        // runs.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.CHINA).format(System.currentTimeMillis());
        assertTrue(((TextView) SocialTestSupport.row(rows, me).findViewById(R.id.tv_time)).getText().toString().startsWith(today));
        TextView follow = SocialTestSupport.row(rows, creator).findViewById(R.id.tv_follow);
        SocialTestSupport.click(follow);
        // The follow label changes once the server accepts the follow.
        TestServer.idleUntil(() -> "已关注".equals(follow.getText().toString()));
        // The API's first member entry must now report care as true.
        assertTrue(members("e1").memberList.get(0).care);
    }

    @Test
    public void creatorModifiesTheEvent() throws Exception {
        SocialTestSupport.login(TestServer.PHONE);
        EventDetailActivity detail = openDetail("e2");
        // The creator sees the edit label, which opens step one of the edit form.
        TestServer.idleUntil(() -> "编辑".equals(button(detail).getText().toString()));
        SocialTestSupport.click(button(detail));
        YqModifyActivity1 step1 = Robolectric.buildActivity(YqModifyActivity1.class,
                SocialTestSupport.awaitStarted(detail, YqModifyActivity1.class)).setup().get();
        ((EditText) step1.findViewById(R.id.et_yq_name)).setText("篮球全场");
        // The circle row opens the picker: a district lists its own circles, and the one picked comes back to the form.
        SignedIn.locatedInShenzhen();
        // The circle picker is started for a result; its result is delivered by hand below.
        SocialTestSupport.click(step1.findViewById(R.id.ll_circle));
        Intent pick = SocialTestSupport.awaitStarted(step1, BusinessCircleActivity.class);
        BusinessCircleActivity picker = Robolectric.buildActivity(BusinessCircleActivity.class, pick).setup().get();
        RecyclerView regions = picker.findViewById(R.id.rv_region);
        RecyclerView circles = picker.findViewById(R.id.rv_circle);
        TestServer.idleUntil(() -> SocialTestSupport.findText(regions, "南山区") != null);
        // Clicks the text view's parent, the row that holds the click handler.
        SocialTestSupport.click((View) SocialTestSupport.findText(regions, "南山区").getParent());
        TestServer.idleUntil(() -> SocialTestSupport.findText(circles, "科技园") != null);
        // A circle from another district must not be listed once Nanshan is picked.
        assertNull(SocialTestSupport.findText(circles, "市民中心"));
        SocialTestSupport.click((View) SocialTestSupport.findText(circles, "科技园").getParent());
        // Robolectric does not route the picker's result back by itself, so the picker's result
        // intent is handed to step one as RESULT_OK.
        Shadows.shadowOf(step1).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals("科技园", ((TextView) step1.findViewById(R.id.tv_circle)).getText().toString());
        // The level row lists the levels; the one picked is saved with its name.
        SocialTestSupport.click(step1.findViewById(R.id.ll_level));
        // Waits until the newest dialog is an AlertDialog and is showing, so the level list exists
        // before the pick.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1, the second listed level.
        levels.getListView().performItemClick(null, 1, 1);
        assertEquals("业余", ((TextView) step1.findViewById(R.id.tv_level)).getText().toString());
        SocialTestSupport.click(step1.findViewById(R.id.btn_next));
        YqModifyActivity2 step2 = Robolectric.buildActivity(YqModifyActivity2.class,
                SocialTestSupport.awaitStarted(step1, YqModifyActivity2.class)).setup().get();
        ((EditText) step2.findViewById(R.id.et_intro)).setText("自带球");
        SocialTestSupport.click(step2.findViewById(R.id.btn_next));
        // Step two finishes only after the save, so the API read below sees the saved edits.
        TestServer.idleUntil(step2::isFinishing);
        EventDetailResponse saved = ApiClient.create(ClubApi.class).getEventDetail("e2").execute().body().data;
        assertEquals("篮球全场", saved.name);
        assertEquals("自带球", saved.intro);
        // The picked circle is saved by its id, c1, and the level is saved by its name.
        assertEquals("c1", saved.circlesId);
        assertEquals("业余", saved.levelName);
    }

    @Test
    public void theEventStateDecidesTheButton() {
        // As the second account, e1 is its own event, so the button offers edit and is enabled.
        SocialTestSupport.login("13900139000");
        TextView own = button(openDetail("e1"));
        TestServer.idleUntil(() -> "编辑".equals(own.getText().toString()));
        assertTrue(own.isEnabled());
        TextView over = button(openDetail("e3"));
        // For e3, the button is hidden with INVISIBLE, which keeps its space in the layout.
        TestServer.idleUntil(() -> over.getVisibility() == View.INVISIBLE);

        // Logged out, the sign-up tap on e2 opens the login screen instead of the join form, and
        // the detail screen stays open.
        SocialTestSupport.logout();
        EventDetailActivity guest = openDetail("e2");
        TestServer.idleUntil(() -> "报名".equals(button(guest).getText().toString()));
        SocialTestSupport.click(button(guest));
        SocialTestSupport.awaitStarted(guest, LoginActivity.class);
        assertFalse(guest.isFinishing());
    }
}
