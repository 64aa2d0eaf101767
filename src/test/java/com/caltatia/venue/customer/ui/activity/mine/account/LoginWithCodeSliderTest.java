/*
 * Checks the slider that code login shows before sending a second code. The test sends a first
 * code for the phone straight through the API, so the screen's own request is the second. It then
 * waits until the puzzle and bar have a size. A drag to a tenth of the width is refused: the bar
 * goes back to zero, the slider stays and the button stays enabled. A drag to 70% of the width
 * sends the code, hides the slider and disables the button.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.util.DragImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The slider check before a second code: a drag that leaves the piece short of the gap is refused and the bar starts
 * over; a drag onto the gap sends the code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodeSliderTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void secondCodeAsksForTheSliderAndRefusesAWrongDrag() {
        // This class has no @Before, so the test clears the saved state itself.
        AccountTests.freshState();
        String phone = "13700000003";
        SendCodeBody first = new SendCodeBody();
        first.mobilePhone = phone;
        // blockingFirst waits until the first code is sent, so the screen's tap really asks for a
        // second one.
        ApiClient.create(UserApi.class).sendQuickLoginCode(first).blockingFirst();

        Intent intent = new Intent(App.getAppContext(), LoginWithCodeActivity.class).putExtra("mobile", phone);
        LoginWithCodeActivity activity = Robolectric.buildActivity(LoginWithCodeActivity.class, intent).setup().get();
        AccountTests.click(activity.findViewById(R.id.tv_get_code));
        DragImageView slider = activity.findViewById(R.id.drag_view);
        SeekBar bar = slider.findViewById(R.id.tv_seekbar);
        // The drag coordinates come from the bar's width and the check needs the puzzle image, so
        // both must be laid out first.
        TestServer.idleUntil(() -> slider.getVisibility() == View.VISIBLE && slider.getImageBgWidth() > 0 && bar.getWidth() > 0);

        drag(bar, 0.1f);
        // The thumb moved with the drag before the answer came back, which makes the reset below a
        // real reset.
        assertTrue(bar.getProgress() > 0);
        TestServer.idleUntil(() -> bar.getProgress() == 0);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // A refused drag sends no code, so the button keeps its enabled state.
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());

        drag(bar, 0.7f);
        // The button turns off when the code has gone out.
        TestServer.idleUntil(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals(View.GONE, slider.getVisibility());
    }

    /** Drags the bar's thumb from its start to the fraction of its width, as a finger does. */
    private static void drag(SeekBar bar, float fraction) {
        // All four events share the down time t, and each event is 50 ms after the one before, as
        // in a single gesture.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The thumb's track starts at the left padding, so the finger goes down on the thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        // The move goes through the halfway point before the end point, so that for a width of 600
        // and fraction 0.7 the finger passes x=210 on its way to x=420.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
    }
}
