package com.caltatia.venue.customer.ui.activity.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.fragment.MyFragment;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.robolectric.Robolectric;

/**
 * Reaches the screens of the "my" tab as a user does: the tab's entry is clicked in a running MainActivity, and the
 * screen is built from the intent the tab started.
 */
public final class MyTab {

    private MyTab() {
    }

    /** Opens the "my" tab, clicks the entry and returns the intent the tab started. */
    public static Intent click(int entryId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        TestServer.idleUntil(() -> entry(main, entryId) != null && entry(main, entryId).isShown());
        AccountTests.click(entry(main, entryId));
        return AccountTests.nextStarted(main);
    }

    /** The entry in the "my" tab's own views (other tabs have views with the same ids). */
    private static View entry(MainActivity main, int entryId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.getView() != null) return f.getView().findViewById(entryId);
        }
        return null;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the tab opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view with the id in the list row (or dialog part) that shows the text, once it shows. */
    public static View inRowOf(Activity activity, String text, int id) {
        Screen.waitForText(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("no view " + id + " near \"" + text + "\"");
        return view.findViewById(id);
    }

    /** The list row (direct child of its list) that shows the text. */
    public static View rowOf(Activity activity, String text) {
        Screen.waitForText(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
