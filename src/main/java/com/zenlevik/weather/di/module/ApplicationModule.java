/*
 * Dagger module that supplies application-wide objects, with the Application passed to its
 * constructor serving as the Context for the two providers that need one. WeatherService comes
 * from a ServiceFactory built here around a fixed base URL, while WeatherConfigService comes from
 * a ServiceFactory that Dagger injects. WeatherPreference is backed by StoreBox.
 */
package com.zenlevik.weather.di.module;

import android.app.Application;
import android.content.Context;

import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.WeatherPreference;

import dagger.Module;
import dagger.Provides;

import net.orange_box.storebox.StoreBox;

@Module
public class ApplicationModule {

    /**
     * Typed as Application rather than WeatherApplication, so provideApplicationContext hands out
     * the application context, not an activity's.
     */
    private Application application;

    public ApplicationModule(WeatherApplication weatherPluginApplication) {
        this.application = weatherPluginApplication;
    }

    @Provides
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    public WeatherService provideWeatherService(Context context) {
        // A fresh ServiceFactory is built on each call, since this provider carries no scope
        // annotation.
        ServiceFactory serviceFactory = new ServiceFactory(context, new BaseUrl("http://zhwnlapi.etouch.cn/"));
        return serviceFactory.create(WeatherService.class);
    }

    @Provides
    public WeatherConfigService provideWeatherConfigService(ServiceFactory serviceFactory) {
        return serviceFactory.create(WeatherConfigService.class);
    }

    @Provides
    public WeatherPreference provideWeatherPreference(Context context) {
        // StoreBox creates a WeatherPreference implementation tied to this context, and a new one
        // is made on every provision.
        return StoreBox.create(context, WeatherPreference.class);
    }
}
