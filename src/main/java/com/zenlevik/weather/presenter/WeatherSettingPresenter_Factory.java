/*
 * Builds WeatherSettingPresenter for Dagger. The factory keeps one provider per constructor
 * argument plus a members injector. get() asks each provider for a value in the constructor's
 * parameter order, constructs the presenter and runs the members injector on it before returning
 * it. create is a static shortcut to the constructor.
 */
package com.zenlevik.weather.presenter;

import android.content.Context;

import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.weather.WeatherPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeatherSettingPresenter_Factory implements Factory<WeatherSettingPresenter> {

  private final MembersInjector<WeatherSettingPresenter> weatherSettingPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<WeatherConfigService> weatherConfigServiceProvider;
  private final Provider<WeatherPreference> weatherPreferenceProvider;

  public WeatherSettingPresenter_Factory(
      MembersInjector<WeatherSettingPresenter> weatherSettingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<WeatherConfigService> weatherConfigServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null provider
    // is stored here and only fails when get() calls it.
    assert weatherSettingPresenterMembersInjector != null;
    this.weatherSettingPresenterMembersInjector = weatherSettingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert weatherConfigServiceProvider != null;
    this.weatherConfigServiceProvider = weatherConfigServiceProvider;
    assert weatherPreferenceProvider != null;
    this.weatherPreferenceProvider = weatherPreferenceProvider;
  }

  @Override
  public WeatherSettingPresenter get() {
    // injectMembers runs the injector on the freshly built instance and returns that same
    // instance, so field injection comes after construction.
    return MembersInjectors.injectMembers(
        weatherSettingPresenterMembersInjector,
        new WeatherSettingPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            weatherConfigServiceProvider.get(),
            weatherPreferenceProvider.get()));
  }

  public static Factory<WeatherSettingPresenter> create(
      MembersInjector<WeatherSettingPresenter> weatherSettingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<WeatherConfigService> weatherConfigServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    return new WeatherSettingPresenter_Factory(
        weatherSettingPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        weatherConfigServiceProvider,
        weatherPreferenceProvider);
  }
}
