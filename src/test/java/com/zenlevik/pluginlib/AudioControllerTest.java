/*
 * Builds an AudioControlBar and an AudioController by hand in the test application, then drives
 * the controller as a plugin would. The test checks that content fills the bar, that the
 * play-state tap sends one push to the test server, that a tap on the root calls the enter
 * listener, and that null content hides the bar.
 */
package com.zenlevik.pluginlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.util.AudioController;
import com.zenlevik.pluginlib.util.AudioController_MembersInjector;
import com.zenlevik.pluginlib.view.AudioControlBar;
import com.zenlevik.weather.AppTest;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.start.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The audio control bar, joined to an AudioController as a plugin does.
 */
public class AudioControllerTest extends AppTest {

    @Test
    public void theBarShowsTheContentAndItsTapsSendTheControlPushOrEnterPlayControl() {
        WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();
        AudioControlBar bar = new AudioControlBar(app);
        AudioController controller = new AudioController();
        // The injector is given lambdas as providers: the application as context, and an
        // AudioHelper over the component's push service. This mirrors what the app's own injection
        // would supply.
        AudioController_MembersInjector.create(() -> app,
                () -> new AudioHelper(app, app.getApplicationComponent().pushService())).injectMembers(controller);
        controller.init(bar);
        boolean[] entered = {false};
        controller.setEnterPlayControlListener(() -> entered[0] = true);

        // The cover URL points at the test server, so loading the image needs no outside network.
        controller.provideContent(new AudioContent("晨间新闻", "第一频道", server.baseUrl() + "cover.png", 0));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("晨间新闻", ((TextView) bar.findViewById(R.id.tv_control_title)).getText().toString());
        assertEquals("第一频道", ((TextView) bar.findViewById(R.id.tv_control_subtitle)).getText().toString());
        ImageView playState = bar.findViewById(R.id.cb_control_state);
        // Straight after content is provided, the state image is the pause drawable. Robolectric
        // records which resource it was made from.
        assertEquals(R.drawable.ic_bar_pause, shadowOf(playState.getDrawable()).getCreatedFromResId());

        playState.performClick();
        // The push is sent off the test thread, so the test polls until the server has recorded
        // exactly one.
        assertTrue(Screen.waitUntil(() -> server.pushes().size() == 1));
        JsonObject push = server.pushes().get(0);
        assertEquals(131, push.get("type").getAsInt());
        // The addition field is compared as an exact JSON string, so key order and spacing must
        // match.
        assertEquals("{\"type\":0,\"action\":{\"action\":4}}", push.get("addition").getAsString());

        bar.findViewById(R.id.ly_control_root).performClick();
        assertTrue(entered[0]);

        // Null content is how the bar is hidden; the test expects View.GONE, not INVISIBLE.
        controller.provideContent(null);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
