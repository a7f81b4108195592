/*
 * Plugin entry activity whose root content is a new WeatherCityListFragment, created on each
 * rootFragment call.
 */
package com.zenlevik.weather;

import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.base.PluginBaseActivity;
import com.zenlevik.weather.view.WeatherCityListFragment;

public class MainActivity extends PluginBaseActivity {

    @Override
    public BaseFragment rootFragment() {
        return WeatherCityListFragment.newInstance();
    }
}
