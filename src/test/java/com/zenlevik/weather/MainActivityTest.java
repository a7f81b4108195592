package com.zenlevik.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenlevik.weather.view.WeatherCityListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheCityListWithItsTitleAndTheThreeAlertSwitches() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof WeatherCityListFragment);
        TextView title = activity.findViewById(com.zenlevik.pluginlib.R.id.tv_title_center);
        assertEquals("城市管理", title.getText().toString());
        assertNotNull(activity.findViewById(R.id.setup_rain));
        assertNotNull(activity.findViewById(R.id.setup_haze));
        assertNotNull(activity.findViewById(R.id.setup_cool));
    }
}
