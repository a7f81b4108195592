/*
 * Both methods share the weather_config key, so the getter returns the string the setter last
 * stored.
 */
package com.zenlevik.weather;

import net.orange_box.storebox.annotations.method.KeyByString;

public interface WeatherPreference {
    @KeyByString("weather_config")
    void setWeatherConfig(String weatherConfig);

    @KeyByString("weather_config")
    String getWeatherConfig();
}
