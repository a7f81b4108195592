/*
 * Base class for the app-level Robolectric tests. It starts a server for each test through Screen
 * and stops it after, and launches MainActivity on demand. Helpers read the city list, switches
 * and toasts. The h1600dp qualifier gives a tall screen so RecyclerViews lay out enough rows for
 * the tests to find them as children.
 */
package com.zenlevik.weather;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.api.weather.config.UpdateCitiesReq;
import com.zenlevik.stubs.StandInServer;
import com.zenlevik.weather.start.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app started from MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public abstract class AppTest {
    protected StandInServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so config saved in one test does not leak into the next.
        server = Screen.startStandIns();
    }

    @After
    public void stopServer() {
        Screen.stopStandIns(server);
    }

    /** Saves cities on the server through the app's own config service. */
    protected void saveOnServer(CityBean... cities) {
        ((WeatherApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().weatherConfigService()
                .updateCitiesConfig(new UpdateCitiesReq(Arrays.asList(cities))).toBlocking().first();
    }

    protected void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    protected RecyclerView cityList() {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The city names the list shows, in order. */
    protected List<String> shownCities() {
        List<String> names = new ArrayList<>();
        RecyclerView list = cityList();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_weather_city_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * setupId names a SetupItemView; its inner sw_setup switch holds the state.
     */
    protected boolean switchOn(int setupId) {
        return ((Checkable) activity.findViewById(setupId).findViewById(com.zenlevik.pluginlib.R.id.sw_setup)).isChecked();
    }

    protected boolean toastShown(int stringId) {
        // Polls until the latest toast has this text. A toast with the same text shown earlier
        // also counts.
        return Screen.waitUntil(() -> activity.getString(stringId).equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static CityBean city(String name, String cityId) {
        // The CityBean has an empty second field and both flags false, which is what equals()
        // comparisons against server config expect.
        return new CityBean(name, "", cityId, false, false);
    }

    protected static boolean visible(View view) {
        // isShown() is false if this view or any ancestor is not VISIBLE, or the view is not
        // attached.
        return view.isShown();
    }
}
