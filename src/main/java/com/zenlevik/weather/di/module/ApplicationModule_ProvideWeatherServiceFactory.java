/*
 * A Factory that makes the WeatherService by calling ApplicationModule.provideWeatherService with
 * a Context from the given provider. It refuses a null result.
 */
package com.zenlevik.weather.di.module;

import android.content.Context;

import com.zenlevik.api.weather.api.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWeatherServiceFactory implements Factory<WeatherService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWeatherServiceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeatherService get() {
    // The context provider is asked on every get(), before the module call, so each call may build
    // a new service from a fresh context. A null service throws a NullPointerException with the
    // message given.
    return Preconditions.checkNotNull(
        module.provideWeatherService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherService> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWeatherServiceFactory(module, contextProvider);
  }
}
