package com.caltatia.venue.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.system.GuideActivity;
import com.caltatia.venue.customer.ui.activity.system.StartUpActivity;
import com.caltatia.venue.customer.util.AgreementDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * The start command: the app is launched as Android launches it, the agreement is accepted, the guide is
 * passed, and MainActivity's home tab settles on the stand-in's data. Prints the activity and the texts it
 * shows, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void firstStartAcceptsTheAgreementAndShowsTheHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows location when asked; AMap's own location never answers here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The intent comes from the manifest's launcher entry, so the assertion checks that
        // StartUpActivity is the app's entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartUpActivity.class.getName(), launch.getComponent().getClassName());
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
        // The agreement dialog appears only after frames run, so the test waits for it before
        // tapping confirm.
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // startedBy waits until StartUpActivity is finishing, by which time its start of the guide
        // has been recorded.
        Intent next = Screen.startedBy(start);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.viewPager);
        // Jumps straight to the third page without animation so its start button is among the
        // pager's children.
        pages.setCurrentItem(2, false);
        AccountTests.click(pages.findViewById(R.id.view_start));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screen.startedBy(guide)).setup().get();
        // A venue name from the seed data shows that the home tab has loaded what the server
        // answered.
        Screen.waitForText(main, "南山羽毛球馆");

        View screen = main.getWindow().getDecorView();
        List<String> texts = Screen.texts(screen);
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Texts: " + texts);
        File png = new File("target/start.png");
        writePng(screen, png);
        System.out.println("Screen: " + png.getPath());

        // The failure message lists every text that was shown.
        assertTrue(texts.toString(), texts.contains("场馆预订") && texts.contains("推荐场馆") && texts.contains("我的"));
    }

    /**
     * Draws the decor view into a bitmap of its own size; mkdirs creates target if it is missing,
     * and PNG is lossless, so the quality value does not change the pixels.
     */
    private static void writePng(View screen, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
