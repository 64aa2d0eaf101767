/*
 * Detects the soft keyboard opening and closing by watching how the height of the window's visible
 * frame changes. A global layout listener on the activity's decor view compares each new visible
 * height with the last recorded one. A drop of more than 10 px reports the keyboard shown, and a
 * rise of more than 10 px reports it hidden, each with the pixel difference. observe is the only
 * public entry point, and the listener it installs is never removed by this code.
 */
package com.caltatia.venue.customer.im.e;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver
{
    public interface KeyboardListener
    {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);

    }

    private KeyboardListener listener;
    private View decorView;
    /**
     * Zero means no baseline yet. The first layout pass only records the height.
     */
    int lastVisibleHeight;

    public KeyboardHeightObserver(final Activity activity)
    {
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();

                if (lastVisibleHeight == 0)
                {
                    lastVisibleHeight = visibleHeight;
                }
                else if (lastVisibleHeight != visibleHeight)
                {
                    // For example, a baseline of 1800 and a visible height of 1000 reports shown
                    // with 800 and makes 1000 the new baseline.
                    if (lastVisibleHeight - visibleHeight > 10)
                    {
                        if (listener != null)
                        {
                            listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                        }
                        // The baseline moves only when a change above 10 px is reported. Smaller
                        // shifts leave it alone, so they can add up to a reported change later.
                        lastVisibleHeight=visibleHeight;
                    }
                    else if (visibleHeight - lastVisibleHeight > 10)
                    {
                        if (listener != null)
                        {
                            listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                        }
                        lastVisibleHeight=visibleHeight;
                    }


                }
            }
        });
    }

    private void setListener(KeyboardListener listener)
    {
        this.listener = listener;
    }

    public static void observe(Activity activity, KeyboardListener listener)
    {
        // The listener is set after the constructor registers the layout callback. Layout passes
        // that run before this assignment update the baseline without notifying anyone.
        new KeyboardHeightObserver(activity).setListener(listener);
    }

}
