/*
 * Injects dependencies into the add-city and city-list weather fragments, with one overload per
 * fragment type.
 */
package com.zenlevik.weather.di.component;

import com.zenlevik.weather.view.WeatherCityAddFragment;
import com.zenlevik.weather.view.WeatherCityListFragment;

public interface FragmentComponent {
    void inject(WeatherCityAddFragment fragment);
    void inject(WeatherCityListFragment fragment);
}
