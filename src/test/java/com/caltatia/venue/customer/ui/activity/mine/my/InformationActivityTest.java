/*
 * Drives the profile editor end to end under Robolectric at a fixed phone-sized configuration. A
 * logged-in user opens the own home page and goes on to the edit screen. There the user cancels
 * the text dialogs, picks labels and a sport through dialog fragments, and enters height and
 * weight on the figure screen, whose result is handed back by hand. The saved profile is then read
 * through the API, and the home page's second pager page is checked for the same values. The row
 * and dialog helpers wait until a profile row or a tagged dialog's window exists, so each step
 * acts on live views.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.My.PersonalProfileResponse;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The detailed profile, reached from the own home page: labels, sports and figure are saved and read back, and the home
 * page's character tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InformationActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests, ahead of the per-test reset and login.
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        // Runs before each test, so every test starts logged in right after the reset.
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void labelsSportsAndFigureAreSaved() throws Exception {
        // The own page is reached by clicking the my tab's header; the nickname appearing shows
        // its profile load has finished.
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");
        AccountTests.click(own.findViewById(R.id.tv_mydetail_perfect));
        // The edit screen is built from the intent the home page started, so it gets whatever
        // extras that page passes.
        InformationActivity info = MyTab.open(InformationActivity.class, AccountTests.nextStarted(own));
        Screen.waitForToolbar(info, "编辑资料");
        Screen.waitForText(info, "跑跑");

        // The nickname and signature dialogs open as white panels a phone's width can type in.
        for (int position : new int[]{0, 10}) {
            // Both text dialogs share the edit_dialog tag, so the loop waits for the fragment to
            // be removed before the next pass; otherwise the second lookup could find the first
            // dialog.
            AccountTests.click(row(info, position));
            Screen.assertPanel(dialog(info, "edit_dialog"));
            AccountTests.click(dialog(info, "edit_dialog").findViewById(R.id.tv_cancel));
            Screen.idleUntil(() -> info.getSupportFragmentManager().findFragmentByTag("edit_dialog") == null);
        }

        // Row 9 opens the label dialog; its lower flow layout fills after it opens, so the test
        // waits for more than one child before checking it.
        AccountTests.click(row(info, 9));
        ViewGroup labels = dialog(info, "label_dialog").findViewById(R.id.tagFlowLayout2);
        Screen.idleUntil(() -> labels.getChildCount() > 1);
        Screen.assertPanel(dialog(info, "label_dialog"));
        // At phone size each label reads on one line, and 保存 below them can be tapped.
        for (int i = 0; i < labels.getChildCount(); i++) assertEquals(1, ((TextView) labels.getChildAt(i)).getLineCount());
        // The first three choices are tapped, so the wait below expects exactly three chosen
        // entries in the upper layout.
        for (int i = 0; i < 3; i++) AccountTests.click(labels.getChildAt(i));
        // The chosen labels' white text stands on a coloured background.
        ViewGroup chosen = dialog(info, "label_dialog").findViewById(R.id.tagFlowLayout1);
        Screen.idleUntil(() -> chosen.getChildCount() == 3 && chosen.getChildAt(0).getBackground() != null);
        AccountTests.click(dialog(info, "label_dialog").findViewById(R.id.tv_save));
        // Saving closes the dialog, and the edit screen then lists the first chosen label.
        Screen.waitForText(info, "早起");

        // Row 7 opens the sport dialog, whose list is expected to hold four entries; the first is
        // picked and saved, and the screen then shows its name.
        AccountTests.click(row(info, 7));
        RecyclerView sports = dialog(info, "sport_dialog").findViewById(R.id.recyclerView);
        Screen.idleUntil(() -> sports.getChildCount() == 4);
        Screen.assertPanel(dialog(info, "sport_dialog"));
        AccountTests.click(sports.getChildAt(0));
        AccountTests.click(dialog(info, "sport_dialog").findViewById(R.id.tv_save));
        Screen.waitForText(info, "羽毛球");

        // Row 8 starts the figure screen; its intent is kept because the result must be delivered
        // against that same request.
        AccountTests.click(row(info, 8));
        Intent toFigure = AccountTests.nextStarted(info);
        MyFigureActivity figure = MyTab.open(MyFigureActivity.class, toFigure);
        figure.edtMyfigureHeight.setText("170");
        // Weight is set inside the polled condition, so it is entered again on each poll until the
        // form label reads the standard class. 170 cm and 65 kg give 65 / 1.7² ≈ 22.49, which the
        // API check below expects as 22.5.
        Screen.idleUntil(() -> {
            figure.edtMyfigureWeight.setText("65");
            return "标准".equals(figure.tvMyfigureForm.getText().toString());
        });
        ((Toolbar) figure.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_menu_nickname, 0);
        // The toolbar action finishes the figure screen with RESULT_OK. Robolectric does not route
        // that result to a separately built caller, so it is passed to the edit screen with the
        // figure screen's own result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(figure).getResultCode());
        shadowOf(info).receiveResult(toFigure, Activity.RESULT_OK, shadowOf(figure).getResultIntent());
        // The row combines height and weight, each with one decimal, and the form label.
        Screen.waitForText(info, "170.0H - 65.0W 标准");

        // Reads the profile synchronously from the API, to show the choices were stored and not
        // only displayed.
        PersonalProfileResponse saved = ApiClient.create(UserApi2.class).getPersonalProfile().execute().body().data;
        assertEquals("早起", saved.getTagList().get(0).getTagName());
        assertEquals("羽毛球", saved.getSportTypeList().get(0).getComment());
        assertEquals("22.5", saved.getBmiInfo().getBmi());
        // The own home page's character tab (below the fold) shows the saved labels side by side within its width, and sport.
        ((ViewPager) own.findViewById(R.id.vg_mydetail)).setCurrentItem(1);
        // Page 1 of the pager holds the character tab; its label list must reach three entries,
        // with the third ending within the list's width.
        RecyclerView tags = own.findViewById(R.id.rl_mydetailscharacter_label);
        Screen.idleUntil(() -> SocialTestSupport.findText(tags, "早起") != null);
        Screen.idleUntil(() -> tags.getChildCount() == 3 && tags.getChildAt(2).getRight() <= tags.getWidth());
        Screen.idleUntil(() -> "羽毛球".equals(((TextView) own.findViewById(R.id.tv_mydetailscharacter_data)).getText().toString()));
    }

    @Test
    public void figureWithTheHeightChangedToZeroIsRefused() {
        // The figure screen is built alone, with no caller. Height is set to 0 only after weight
        // is filled, so the refusal has to come from the height's current value.
        MyFigureActivity figure = Robolectric.buildActivity(MyFigureActivity.class).setup().get();
        figure.edtMyfigureHeight.setText("170");
        figure.edtMyfigureWeight.setText("65");
        figure.edtMyfigureHeight.setText("0");
        ((Toolbar) figure.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_menu_nickname, 0);
        assertEquals(figure.getString(R.string.text_myfigure_error), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the result cancelled, so a caller gets nothing to apply.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(figure).getResultCode());
    }

    /** The profile row at the position, scrolled into view. */
    private static View row(InformationActivity info, int position) {
        // scrollToPosition only requests a layout, so the holder for the position can be null
        // until the wait below sees it bound.
        RecyclerView list = info.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        Screen.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View dialog(InformationActivity info, String tag) {
        // Waits for the fragment under the tag and also for its dialog, which may not exist yet
        // when the fragment is found. Returns the dialog window's decor view, so lookups cover the
        // whole panel.
        Screen.idleUntil(() -> info.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
