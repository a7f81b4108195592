/*
 * Dagger Factory that builds a new WeatherAddCityPresenter on every get(). It pulls a
 * WeatherService and a WeatherPreference from their providers, passes them to the constructor, and
 * then runs the members injector over the new instance before returning it. The static create
 * method only wraps the constructor so callers receive the Factory type.
 */
package com.zenlevik.weather.presenter;

import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.weather.WeatherPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeatherAddCityPresenter_Factory implements Factory<WeatherAddCityPresenter> {
  private final MembersInjector<WeatherAddCityPresenter> weatherAddCityPresenterMembersInjector;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<WeatherPreference> weatherPreferenceProvider;

  public WeatherAddCityPresenter_Factory(
      MembersInjector<WeatherAddCityPresenter> weatherAddCityPresenterMembersInjector,
      Provider<WeatherService> weatherServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    // These checks run only when assertions are enabled at runtime; otherwise a null provider
    // passes through until get() uses it.
    assert weatherAddCityPresenterMembersInjector != null;
    this.weatherAddCityPresenterMembersInjector = weatherAddCityPresenterMembersInjector;
    assert weatherServiceProvider != null;
    this.weatherServiceProvider = weatherServiceProvider;
    assert weatherPreferenceProvider != null;
    this.weatherPreferenceProvider = weatherPreferenceProvider;
  }

  @Override
  public WeatherAddCityPresenter get() {
    // Constructor arguments are resolved first and member injection runs afterwards, so injected
    // fields are still unset while the constructor executes.
    return MembersInjectors.injectMembers(
        weatherAddCityPresenterMembersInjector,
        new WeatherAddCityPresenter(
            weatherServiceProvider.get(), weatherPreferenceProvider.get()));
  }

  public static Factory<WeatherAddCityPresenter> create(
      MembersInjector<WeatherAddCityPresenter> weatherAddCityPresenterMembersInjector,
      Provider<WeatherService> weatherServiceProvider,
      Provider<WeatherPreference> weatherPreferenceProvider) {
    return new WeatherAddCityPresenter_Factory(
        weatherAddCityPresenterMembersInjector, weatherServiceProvider, weatherPreferenceProvider);
  }
}
