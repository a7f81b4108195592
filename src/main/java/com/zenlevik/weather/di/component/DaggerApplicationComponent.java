/*
 * Implements ApplicationComponent by wiring one provider per dependency at construction, each
 * wrapped in DoubleCheck, so its object is created on first request and reused for the component's
 * lifetime. Instances are built through Builder, which requires an ApplicationModule and supplies
 * a default PluginModule. Providers chain: the context feeds the preferences, the weather service
 * and the environment provider; the environment yields the base URL; context plus base URL yield
 * the service factory; and that factory yields both the config and push services. The accessor
 * methods only read the matching provider.
 */
package com.zenlevik.weather.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.EnvProvider_Factory;
import com.zenlevik.pluginlib.api.ServiceFactory;
import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.pluginlib.bus.RxBus_Factory;
import com.zenlevik.pluginlib.di.PluginModule;
import com.zenlevik.pluginlib.di.PluginModule_ProvideBaseUrlFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvidePushServiceFactory;
import com.zenlevik.pluginlib.di.PluginModule_ProvideServiceFactoryFactory;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.WeatherPreference;
import com.zenlevik.weather.di.module.ApplicationModule;
import com.zenlevik.weather.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.zenlevik.weather.di.module.ApplicationModule_ProvideWeatherConfigServiceFactory;
import com.zenlevik.weather.di.module.ApplicationModule_ProvideWeatherPreferenceFactory;
import com.zenlevik.weather.di.module.ApplicationModule_ProvideWeatherServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<WeatherPreference> provideWeatherPreferenceProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<BaseUrl> provideBaseUrlProvider;

  private Provider<EnvProvider> envProvider;

  private Provider<ServiceFactory> provideServiceFactoryProvider;

  private Provider<WeatherConfigService> provideWeatherConfigServiceProvider;

  private Provider<PushService> providePushServiceProvider;

  private DaggerApplicationComponent(Builder builder) {
    // The assert is checked only when assertions are enabled; this private constructor is reached
    // only from build, which passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned after every provider it takes as an argument, because
   * the factories capture those references at creation; moving a line above its dependency would
   * capture null.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // RxBus needs no module, and its factory takes no inputs.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());

    this.provideWeatherPreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWeatherPreferenceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideWeatherServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWeatherServiceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.envProvider =
        DoubleCheck.provider(EnvProvider_Factory.create(provideApplicationContextProvider));

    // The base URL comes from the environment provider, so envProvider must be assigned first even
    // though its field is declared later.
    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            PluginModule_ProvideBaseUrlFactory.create(builder.pluginModule, envProvider));

    this.provideServiceFactoryProvider =
        DoubleCheck.provider(
            PluginModule_ProvideServiceFactoryFactory.create(
                builder.pluginModule, provideApplicationContextProvider, provideBaseUrlProvider));

    this.provideWeatherConfigServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWeatherConfigServiceFactory.create(
                builder.applicationModule, provideServiceFactoryProvider));

    this.providePushServiceProvider =
        DoubleCheck.provider(
            PluginModule_ProvidePushServiceFactory.create(
                builder.pluginModule, provideServiceFactoryProvider));
  }

  @Override
  public void inject(WeatherApplication app) {
    // Uses a no-op members injector, so nothing on app is assigned.
    MembersInjectors.<WeatherApplication>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    // Because of DoubleCheck, every accessor returns the same cached instance on each call.
    return provideApplicationContextProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return rxBusProvider.get();
  }

  @Override
  public WeatherPreference weatherPreference() {
    return provideWeatherPreferenceProvider.get();
  }

  @Override
  public WeatherService weatherService() {
    return provideWeatherServiceProvider.get();
  }

  @Override
  public WeatherConfigService weatherConfigService() {
    return provideWeatherConfigServiceProvider.get();
  }

  @Override
  public PushService pushService() {
    return providePushServiceProvider.get();
  }

  /**
   * Collects the modules before build; both setters reject null through
   * Preconditions.checkNotNull, throwing NullPointerException.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PluginModule pluginModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if applicationModule was never set, because the context and
     * several services come from it; a missing PluginModule is instead created with its no-arg
     * constructor.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (pluginModule == null) {
        this.pluginModule = new PluginModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder pluginModule(PluginModule pluginModule) {
      this.pluginModule = Preconditions.checkNotNull(pluginModule);
      return this;
    }
  }
}
