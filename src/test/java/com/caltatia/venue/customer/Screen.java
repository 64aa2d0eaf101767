package com.caltatia.venue.customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the start screens: what a window shows, and waiting while its frames run.
 */
public final class Screen {

    private Screen() {
    }

    /** The dialog's content is a panel about 280dp wide (not as narrow as its texts) with an opaque background behind them. */
    public static void assertPanel(View decor) {
        View root = ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> root.getWidth() > 0);
        float dp = root.getResources().getDisplayMetrics().density;
        assertTrue("dialog " + root.getWidth() / dp + "dp wide", root.getWidth() >= 260 * dp);
        assertNotNull("dialog without a panel", root.getBackground());
        assertEquals(PixelFormat.OPAQUE, root.getBackground().getOpacity());
    }

    /** Like TestServer.idleUntil, but the clock runs a frame each round so views get laid out. */
    public static void idleUntil(BooleanSupplier condition) {
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the activity shows the text. */
    public static void waitForText(Activity activity, String text) {
        View window = activity.getWindow().getDecorView();
        try {
            idleUntil(() -> texts(window).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(window));
        }
    }

    /** Waits until the activity's toolbar shows these texts (its title and menu items) and no others. */
    public static void waitForToolbar(Activity activity, String... shown) {
        View toolbar = activity.findViewById(R.id.toolbar);
        List<String> expected = Arrays.asList(shown);
        try {
            idleUntil(() -> toolbar != null && new HashSet<>(texts(toolbar)).equals(new HashSet<>(expected)));
        } catch (AssertionError e) {
            throw new AssertionError("toolbar shows " + (toolbar == null ? "nothing" : texts(toolbar)) + ", not " + expected);
        }
    }

    /** Taps the toolbar's menu item that reads the text, as a user does: it must stand high enough to show its text. */
    public static void tapMenuItem(Activity activity, String text) {
        TextView item = SocialTestSupport.findText(activity.findViewById(R.id.toolbar), text);
        if (item.getHeight() < item.getLineHeight()) {
            throw new AssertionError(text + " is cut to " + item.getHeight() + "px");
        }
        AccountTests.click(item);
    }

    /**
     * The activity the given one started. The app starts the next page and then finishes the current one,
     * sometimes from a timer thread, so this waits for the finish: the start is recorded by then.
     */
    public static Intent startedBy(Activity activity) {
        idleUntil(activity::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the text views that are shown and on screen, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
