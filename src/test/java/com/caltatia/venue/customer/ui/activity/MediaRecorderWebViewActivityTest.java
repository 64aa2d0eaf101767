/*
 * Builds the recording screen from an intent that carries a start URL, then asks the WebView's
 * client about two links. A link on the start page's host must stay in the WebView, so
 * shouldOverrideUrlLoading returns false. A link to another host must be overridden, so it returns
 * true.
 */
package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.caltatia.venue.customer.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recording page: its links stay in the WebView only on the site the screen was opened on. */
@RunWith(RobolectricTestRunner.class)
public class MediaRecorderWebViewActivityTest {

    @Test
    public void aLinkToAnotherSiteDoesNotLoadBesideTheRecordBridge() {
        Intent intent = new Intent(App.getAppContext(), MediaRecorderWebViewActivity.class)
                .putExtra(MediaRecorderWebViewActivity.EXTRA_URL_KEY, "http://record.example/page");
        MediaRecorderWebViewActivity screen = Robolectric.buildActivity(MediaRecorderWebViewActivity.class, intent).setup().get();
        // The client is read through Robolectric's WebView shadow, so it is the one the activity
        // installed during setup().
        WebViewClient client = shadowOf(screen.webview).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(screen.webview, "http://record.example/next"));
        assertTrue(client.shouldOverrideUrlLoading(screen.webview, "http://other.example/"));
    }
}
