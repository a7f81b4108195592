/*
 * Dagger Factory that produces a WeatherConfigService on each get(). It pulls a ServiceFactory
 * from its provider and passes it to ApplicationModule.provideWeatherConfigService. Nothing is
 * cached, so every get() asks the provider again and calls the module method again.
 */
package com.zenlevik.weather.di.module;

import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWeatherConfigServiceFactory
    implements Factory<WeatherConfigService> {
  private final ApplicationModule module;

  private final Provider<ServiceFactory> factoryProvider;

  public ApplicationModule_ProvideWeatherConfigServiceFactory(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    // These checks run only when assertions are enabled at runtime; otherwise a null is first
    // noticed when get() dereferences it.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WeatherConfigService get() {
    // A null result from the module raises a NullPointerException with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(
        module.provideWeatherConfigService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherConfigService> create(
      ApplicationModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApplicationModule_ProvideWeatherConfigServiceFactory(module, factoryProvider);
  }
}
