/*
 * Dagger Factory that builds a new WeatherCityListPresenter on every get(). It asks each of its
 * five providers for a value, passing context, event bus, push service, config service and
 * preference in the constructor's order, and then runs the members injector on the result. Nothing
 * is cached, so every get() asks every provider again, and whether they return shared instances
 * depends on the providers themselves.
 */
package com.zenlevik.weather.presenter;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.weather.WeatherPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeatherCityListPresenter_Factory implements Factory<WeatherCityListPresenter> {
  /**
   * This injector is applied after construction, so member-injected fields are unset while the
   * constructor runs.
   */
  private final MembersInjector<WeatherCityListPresenter> weatherCityListPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PushService> pushServiceProvider;

  private final Provider<WeatherConfigService> weatherConfigServiceProvider;

  private final Provider<WeatherPreference> weatherPreferenceProvider;

  public WeatherCityListPresenter_Factory(
      MembersInjector<WeatherCityListPresenter> weatherCityListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PushService> pushServiceProvider,
      Provider<WeatherConfigService> weatherConfigServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    // These null checks work only with assertions enabled; with them off, a null provider surfaces
    // as a NullPointerException on the first get().
    assert weatherCityListPresenterMembersInjector != null;
    this.weatherCityListPresenterMembersInjector = weatherCityListPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
    assert weatherConfigServiceProvider != null;
    this.weatherConfigServiceProvider = weatherConfigServiceProvider;
    assert weatherPreferenceProvider != null;
    this.weatherPreferenceProvider = weatherPreferenceProvider;
  }

  @Override
  public WeatherCityListPresenter get() {
    // Providers are called in argument order, so if one throws, the later ones are never asked and
    // no presenter is built.
    return MembersInjectors.injectMembers(
        weatherCityListPresenterMembersInjector,
        new WeatherCityListPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            pushServiceProvider.get(),
            weatherConfigServiceProvider.get(),
            weatherPreferenceProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor and returns the result as a Factory.
   */
  public static Factory<WeatherCityListPresenter> create(
      MembersInjector<WeatherCityListPresenter> weatherCityListPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PushService> pushServiceProvider,
      Provider<WeatherConfigService> weatherConfigServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    return new WeatherCityListPresenter_Factory(
        weatherCityListPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        pushServiceProvider,
        weatherConfigServiceProvider,
        weatherPreferenceProvider);
  }
}
