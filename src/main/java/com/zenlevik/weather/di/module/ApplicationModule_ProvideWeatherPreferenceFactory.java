/*
 * Dagger Factory that produces a WeatherPreference on each get() by taking a Context from its
 * provider and calling ApplicationModule.provideWeatherPreference. Nothing is cached here, so any
 * sharing of the result depends on how the enclosing component wraps this factory.
 */
package com.zenlevik.weather.di.module;

import android.content.Context;

import com.zenlevik.weather.WeatherPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWeatherPreferenceFactory
    implements Factory<WeatherPreference> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWeatherPreferenceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeatherPreference get() {
    // A null result is rejected with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideWeatherPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherPreference> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWeatherPreferenceFactory(module, contextProvider);
  }
}
