package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.venue.UserEvaluateResponse;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueUserCommentsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Commenting on a paid venue order with stars, text and a photo (a second one picked and removed is not sent); the comment then shows under the venue. */
@RunWith(RobolectricTestRunner.class)
public class GoCommentActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    @Test
    public void aCommentWithScoreTextAndPhotoShowsUnderTheVenue() throws Exception {
        GoCommentActivity screen = openForPaidBooking("12:00");
        // The star rows (item_comment) hold views of the same ids, so the screen's own views are read from its fields.
        TextView name = screen.tvName;
        TestServer.idleUntil(() -> name.getText().length() > 0);

        // Text is checked first, then the score.
        AccountTests.click(screen.btnComment);
        assertEquals(screen.getString(R.string.text_comment_no), ShadowToast.getTextOfLatestToast());
        screen.etComment.setText("灯光很亮，下次还来");
        AccountTests.click(screen.btnComment);
        assertEquals(screen.getString(R.string.text_comment_num), ShadowToast.getTextOfLatestToast());

        AccountTests.click(SignedIn.row(screen.rvCommentType, 3));
        // Two photos picked, then the first one's × tapped: only court2.jpg is shown, and only it may be sent.
        pick(screen, "court.jpg", "court2.jpg");
        assertEquals(String.format(screen.getString(R.string.text_pic_num), 2), screen.tvCommentNumPic.getText().toString());
        AccountTests.click(SignedIn.row(screen.rlvComment, 0).findViewById(R.id.ib_del));
        assertEquals(String.format(screen.getString(R.string.text_pic_num), 1), screen.tvCommentNumPic.getText().toString());

        AccountTests.click(screen.btnComment);
        TestServer.idleUntil(screen::isFinishing);

        Intent comments = new Intent(App.getAppContext(), VenueUserCommentsActivity.class).putExtra(VenueUserCommentsActivity.EXTRA_VENUE_ID, "v1");
        VenueUserCommentsActivity venue = Robolectric.buildActivity(VenueUserCommentsActivity.class, comments).setup().get();
        RecyclerView list = venue.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("灯光很亮，下次还来", ((TextView) SignedIn.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        String imgs = ((UserEvaluateResponse.GoodCommentBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getImgs();
        assertTrue(imgs, imgs.endsWith("/court2.jpg") && !imgs.contains(","));
    }

    @Test
    public void photosDeselectedInThePickerLeaveTheScreen() throws Exception {
        GoCommentActivity screen = openForPaidBooking("14:00");
        pick(screen, "court.jpg", "court2.jpg");
        SignedIn.row(screen.rlvComment, 1);

        // The picker opened again with both photos deselected: no photo is left on the screen or in its count.
        pick(screen);
        assertEquals(String.format(screen.getString(R.string.text_pic_num), 0), screen.tvCommentNumPic.getText().toString());
        Screen.idleUntil(() -> screen.rlvComment.getChildCount() == 0);
    }

    /** The comment screen of tomorrow's paid booking at v1, as AllOrderListActivity's comment button starts it. */
    private static GoCommentActivity openForPaidBooking(String time) {
        String orderNo = SignedIn.bookTomorrow(time);
        TestServer.get().markPaid(orderNo);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("venueId", "v1");
        Intent intent = new Intent(App.getAppContext(), GoCommentActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(GoCommentActivity.class, intent).setup().get();
    }

    /** Opens the photo picker (storage allowed) and hands back tiny JPEG files in the screen's cache, as it does. */
    private static void pick(GoCommentActivity screen, String... fileNames) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountTests.click(screen.ibPick);
        Intent picker = SignedIn.nextStarted(screen);
        ArrayList<String> picked = new ArrayList<>();
        for (String fileName : fileNames) {
            File photo = new File(screen.getCacheDir(), fileName);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            picked.add(photo.getPath());
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }
}
