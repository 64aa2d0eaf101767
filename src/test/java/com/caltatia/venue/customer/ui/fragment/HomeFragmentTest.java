package com.caltatia.venue.customer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's city and weather: the stored city's live weather, and a city picked from its city label. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The home tab's tool bar (its venue rows have views with the same ids). */
    private static View toolbar(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView().findViewById(R.id.ll_toolbar);
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeShowsTheCitysWeatherAndAPickedCityReloadsIt() {
        SignedIn.locatedInShenzhen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView city = toolbar(main).findViewById(R.id.tv_city);
        TextView weather = toolbar(main).findViewById(R.id.tv_weather);
        // The seed's live weather of Shenzhen, as AMap's weather search answers it.
        Screen.idleUntil(() -> weather.getText().toString().equals("多云27℃"));
        assertEquals("深圳", city.getText().toString());
        Screen.waitForText(main, "推荐场馆");

        while (shadowOf(main).getNextStartedActivity() != null) ; // the location request MainActivity made
        AccountTests.click(city);
        CityChooseActivity choose = MyTab.open(CityChooseActivity.class, SocialTestSupport.awaitStarted(main, CityChooseActivity.class));
        // Location is refused when asked: the list comes from the stand-in's cities, sorted under their initials.
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn));
        choose.onRequestPermissionsResult(shadowOf(choose).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Screen.waitForText(choose, "北京市");
        Screen.waitForText(choose, "B");
        AccountTests.click(MyTab.rowOf(choose, "北京市"));
        TestServer.idleUntil(choose::isFinishing);

        // The home tab shows the picked city and reloads with its weather, and with no 推荐场馆 or 精选商品: the seed's venues and goods are all in Shenzhen.
        View window = main.getWindow().getDecorView();
        Screen.idleUntil(() -> city.getText().toString().equals("北京") && weather.getText().toString().equals("晴12℃")
                && !Screen.texts(window).contains("推荐场馆") && !Screen.texts(window).contains("精选商品"));
        assertEquals("北京市", PreferenceHelper.getLocationInfo(App.getAppContext()).cityname);
    }
}
