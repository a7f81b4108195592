/*
 * Builds the ApplicationComponent once in onCreate, from an ApplicationModule over this
 * application, and exposes it to the rest of the app.
 */
package com.zenlevik.weather;

import android.app.Application;

import com.zenlevik.weather.di.component.ApplicationComponent;
import com.zenlevik.weather.di.component.DaggerApplicationComponent;
import com.zenlevik.weather.di.module.ApplicationModule;

/**
 * Builds the application component that the fragments and the push service draw from.
 */
public class WeatherApplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getApplicationComponent returns null.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Lets the component fill any @Inject members of this application.
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
