/*
 * Reports another user's image comment through the image viewer. A second account first posts a
 * comment by direct VenueAtlasApi calls, and its id is looked up. The test user then opens
 * AltaPicActivity with the same extras an album passes. The long-press sheet leads to the report
 * screen, whose id extra must match the looked-up comment. Submitting waits for a new toast and
 * expects the screen to finish.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.altas.ImgCommentReq;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;
import com.caltatia.venue.customer.data.api.VenueAtlasApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** An image comment of another user, long-pressed in the image viewer as an album opens it, is reported. */
@RunWith(RobolectricTestRunner.class)
public class ReportImgCommentActivityTest {

    /**
     * Runs once before the class's tests, so TestServer.get() has been called before the API
     * client and screens are used.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void anotherUsersImageCommentIsReported() throws Exception {
        AccountTests.freshState();
        VenueAtlasApi api = ApiClient.create(VenueAtlasApi.class);
        // Fetches the first page of up to 20 images of album al1 synchronously. The same list is
        // later handed to the viewer, so its first image is the one both sides use.
        ArrayList<AltaImgResp> images = api.getAtlasImages(0, 20, "al1").execute().body().data;
        // Logs in as the second account, so the comment posted next belongs to a user other than
        // TestServer.PHONE.
        SocialTestSupport.login("13900139000");
        ImgCommentReq comment = new ImgCommentReq();
        comment.imageId = images.get(0).id;
        comment.content = "小羽说好看";
        comment.type = "1";
        api.addAtlasImgComment(comment).execute();
        String commentId = null;
        // Scans the first 20 comments of the image for the posted text. The last match wins, and
        // commentId stays null if none is found.
        for (ImgCommentResp c : api.getAtlasImgComments(images.get(0).id, 0, 20).execute().body().data) {
            if ("小羽说好看".equals(c.content)) commentId = c.id;
        }
        // Switches back to the test user before any screen is built, so the viewer runs as the
        // reporter.
        SocialTestSupport.login(TestServer.PHONE);

        // Builds the intent as an album would: the image list, the starting index and the album
        // name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AltaPicActivity.class)
                .putParcelableArrayListExtra("ALTA", images).putExtra("INDEX", 0).putExtra("ALTA_NAME", "南山羽毛球馆开馆");
        AltaPicActivity pic = Robolectric.buildActivity(AltaPicActivity.class, intent).setup().get();
        AccountTests.click(pic.findViewById(R.id.iv_comment));
        View panel = pic.findViewById(R.id.ll_comment);
        TestServer.idleUntil(() -> SocialTestSupport.findText(panel, "小羽说好看") != null);
        View row = SocialTestSupport.findText(panel, "小羽说好看");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The long click goes to the RecyclerView's direct child found by the climb above, since
        // that row holds the long-click handler.
        row.performLongClick();
        // The long press shows a dialog; the latest one Robolectric recorded is taken as the
        // action sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AccountTests.click(sheet.findViewById(R.id.tv_ope));
        Intent reportIntent = SocialTestSupport.awaitStarted(pic, ReportImgCommentActivity.class);
        assertEquals(commentId, reportIntent.getStringExtra("ID"));

        ReportImgCommentActivity report = Robolectric.buildActivity(ReportImgCommentActivity.class, reportIntent).setup().get();
        RecyclerView types = report.findViewById(R.id.rv_types);
        // Waits for the four report types to load before picking the first row.
        TestServer.idleUntil(() -> types.getAdapter().getItemCount() == 4);
        AccountTests.click(SocialTestSupport.row(types, 0));
        ((EditText) report.findViewById(R.id.edt_description)).setText("广告");
        // Counts toasts before submitting, so the wait below sees a new toast rather than one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        AccountTests.click(report.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A successful report both toasts and finishes the report screen.
        assertTrue(report.isFinishing());
    }
}
