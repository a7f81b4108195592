/*
 * Event carrying a WeatherConfig on the RxEventBus; once init() has run, WeatherCityListPresenter
 * responds by showing that config's full city list.
 */
package com.zenlevik.weather.event;

import com.zenlevik.api.weather.config.WeatherConfig;

public class WeatherConfigUpdateEvent {

    private WeatherConfig weatherConfig;

    public WeatherConfigUpdateEvent(WeatherConfig weatherConfig) {
        this.weatherConfig = weatherConfig;
    }

    public WeatherConfig getWeatherConfig() {
        return weatherConfig;
    }
}
