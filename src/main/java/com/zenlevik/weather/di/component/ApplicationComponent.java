/*
 * Application-wide dependency graph: it exposes the context, event bus, stored preferences and the
 * weather, weather-config and push services so the fragment component can pull them from it, and
 * it injects WeatherApplication.
 */
package com.zenlevik.weather.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.WeatherPreference;

public interface ApplicationComponent {

    void inject(WeatherApplication app);

    Context context();

    RxBus rxBus();

    WeatherPreference weatherPreference();

    WeatherService weatherService();

    WeatherConfigService weatherConfigService();
    
    PushService pushService();

}
