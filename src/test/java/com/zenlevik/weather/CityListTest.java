/*
 * Tests of the city-list screen against cities saved on the test server. They cover row order with
 * the location city first, the alert switches loaded from the config and updated through it with
 * rollback on failure, tap and long-press on a row, and the config-sync broadcast with its package
 * check.
 */
package com.zenlevik.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlevik.weather.push.PushReceiver;
import com.zenlevik.weather.start.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/**
 * The city list, its alert switches, opening and deleting a city, the sync push.
 */
public class CityListTest extends AppTest {

    @Test
    public void listShowsTheLocationCityFirstAndTheAlertsOfTheConfig() {
        saveOnServer(city("北京市", "1o4zw4"));
        launch();

        // Two names: the location city 杭州市 and the saved 北京市.
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 2));
        TextView title = activity.findViewById(com.zenlevik.pluginlib.R.id.tv_title_center);
        assertEquals("城市管理", title.getText().toString());
        assertEquals(Arrays.asList("杭州市", "北京市"), shownCities());
        // Child 1 is the location city's row and carries the location icon; child 2, the saved
        // city, does not.
        assertTrue(visible(cityList().getChildAt(1).findViewById(R.id.iv_location)));
        assertFalse(visible(cityList().getChildAt(2).findViewById(R.id.iv_location)));
        assertFalse(visible(activity.findViewById(R.id.layout_no_location)));
        // With nothing else saved, the server's config has rain and cool on and haze off.
        assertTrue(switchOn(R.id.setup_rain));
        assertFalse(switchOn(R.id.setup_haze));
        assertTrue(switchOn(R.id.setup_cool));
    }

    @Test
    public void withNoServerTheListIsEmptyAndASwitchFailsAtOnce() {
        // With the server stopped, the list loads nothing. The switch tap fails at once, with no
        // progress dialog shown, and the switch ends up off.
        server.stop();
        launch();
        Screen.settle();

        assertEquals(Collections.emptyList(), shownCities());
        assertTrue(visible(activity.findViewById(R.id.layout_no_location)));

        activity.findViewById(R.id.setup_haze).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(toastShown(R.string.weather_alert_update_fail));
        assertFalse(switchOn(R.id.setup_haze));
    }

    @Test
    public void aSwitchTapSendsTheAlertAndSavesIt() {
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 1));

        activity.findViewById(R.id.setup_rain).performClick();
        // The progress dialog is up while the update is in flight and must be gone once the
        // success toast appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(toastShown(R.string.weather_alert_update_success));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(switchOn(R.id.setup_rain));
        // Only the tapped alert changes on the server; cool keeps its value.
        assertFalse(server.config().getAlertBean().isRainAlert());
        assertTrue(server.config().getAlertBean().isCoolAlert());
    }

    @Test
    public void aFailedAlertUpdatePutsTheSwitchBack() {
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 1));
        // The server stops after the list has loaded, so only the alert update fails. The switch
        // is set back to on and the dialog closed.
        server.stop();

        activity.findViewById(R.id.setup_cool).performClick();
        assertTrue(toastShown(R.string.weather_alert_update_fail));
        assertTrue(switchOn(R.id.setup_cool));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTapOnACitySendsPush27WithItsId() {
        saveOnServer(city("北京市", "1o4zw4"));
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 2));

        // Row 2 is 北京市. The push carries type 27, the package name and the city's id as content.
        Screen.tapRow(cityList(), 2);

        assertTrue(Screen.waitUntil(() -> server.pushes().size() == 1));
        JsonObject push = server.pushes().get(0);
        assertEquals(27, push.get("type").getAsInt());
        assertEquals("com.zenlevik.weather", push.get("packageName").getAsString());
        assertEquals("1o4zw4", push.get("content").getAsString());
    }

    @Test
    public void aLongPressDeletesACityButNotTheLocationCity() {
        saveOnServer(city("北京市", "1o4zw4"), city("上海市", "1o57lw"));
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 3));

        // Row 1 is the location city, and a long press on it opens no dialog.
        Screen.longPressRow(cityList(), 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Screen.longPressRow(cityList(), 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(toastShown(R.string.weather_city_remove_success));
        assertEquals(Arrays.asList("杭州市", "上海市"), shownCities());
        assertEquals(Collections.singletonList(city("上海市", "1o57lw")), server.config().getCityBeanList());
    }

    @Test
    public void theSyncPushMakesTheOpenListFetchAgain() {
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == 1));
        // The city is saved after the list loaded, so it shows only once the sync makes the list
        // fetch again.
        saveOnServer(city("北京市", "1o4zw4"));

        RuntimeEnvironment.getApplication().sendBroadcast(Screen.syncIntent("com.zenlevik.weather"));
        // The broadcast starts the push service, but Robolectric does not run it by itself.
        Screen.runStartedServices();

        assertTrue(Screen.waitUntil(() -> shownCities().size() == 2));
    }

    @Test
    public void theReceiverIgnoresASyncForAnotherPackageOrNone() {
        // Neither another package nor a null package may start a service.
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), Screen.syncIntent("com.other.plugin"));
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), Screen.syncIntent(null));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
