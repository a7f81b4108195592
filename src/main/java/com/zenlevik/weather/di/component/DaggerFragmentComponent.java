/*
 * Implements FragmentComponent as a child of an ApplicationComponent. Each application-level
 * dependency is read through an anonymous Factory that calls the parent's accessor on every get
 * and turns a null result into a NullPointerException. From those it builds providers for the
 * three presenters, the event-bus wrapper and SearchUtil, none wrapped in DoubleCheck, so this
 * component caches nothing. It also builds members injectors that assign these into the add-city
 * and city-list fragments. The Builder requires the parent component before build.
 */
package com.zenlevik.weather.di.component;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.bus.RxEventBus_Factory;
import com.zenlevik.pluginlib.search.SearchUtil;
import com.zenlevik.pluginlib.search.SearchUtil_Factory;
import com.zenlevik.weather.WeatherPreference;
import com.zenlevik.weather.presenter.WeatherAddCityPresenter;
import com.zenlevik.weather.presenter.WeatherAddCityPresenter_Factory;
import com.zenlevik.weather.presenter.WeatherCityListPresenter;
import com.zenlevik.weather.presenter.WeatherCityListPresenter_Factory;
import com.zenlevik.weather.presenter.WeatherSettingPresenter;
import com.zenlevik.weather.presenter.WeatherSettingPresenter_Factory;
import com.zenlevik.weather.view.WeatherCityAddFragment;
import com.zenlevik.weather.view.WeatherCityAddFragment_MembersInjector;
import com.zenlevik.weather.view.WeatherCityListFragment;
import com.zenlevik.weather.view.WeatherCityListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<WeatherService> weatherServiceProvider;

  private Provider<WeatherPreference> weatherPreferenceProvider;

  private Provider<WeatherAddCityPresenter> weatherAddCityPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<WeatherConfigService> weatherConfigServiceProvider;

  private Provider<WeatherSettingPresenter> weatherSettingPresenterProvider;

  private Provider<SearchUtil> searchUtilProvider;

  private MembersInjector<WeatherCityAddFragment> weatherCityAddFragmentMembersInjector;

  private Provider<PushService> pushServiceProvider;

  private Provider<WeatherCityListPresenter> weatherCityListPresenterProvider;

  private MembersInjector<WeatherCityListFragment> weatherCityListFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Delegates to the parent on every get, so the parent's own caching decides whether the same
    // WeatherService comes back; checkNotNull turns a null from the parent into a
    // NullPointerException with this message.
    this.weatherServiceProvider =
        new Factory<WeatherService>() {
          // The parent reference is copied when the factory is created, so initialize must run
          // after the builder holds it, which build guarantees.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WeatherService get() {
            return Preconditions.checkNotNull(
                applicationComponent.weatherService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.weatherPreferenceProvider =
        new Factory<WeatherPreference>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WeatherPreference get() {
            return Preconditions.checkNotNull(
                applicationComponent.weatherPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // With the no-op members injector, no fields are set after construction; the presenter gets
    // only the weather service and preference providers.
    this.weatherAddCityPresenterProvider =
        WeatherAddCityPresenter_Factory.create(
            MembersInjectors.<WeatherAddCityPresenter>noOp(),
            weatherServiceProvider,
            weatherPreferenceProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each RxEventBus wraps whatever RxBus the parent returns; this component adds no caching
    // around it.
    this.rxEventBusProvider = RxEventBus_Factory.create(rxBusProvider);

    this.weatherConfigServiceProvider =
        new Factory<WeatherConfigService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WeatherConfigService get() {
            return Preconditions.checkNotNull(
                applicationComponent.weatherConfigService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is shared by both fragment injectors below, and this component adds no caching
    // around it.
    this.weatherSettingPresenterProvider =
        WeatherSettingPresenter_Factory.create(
            MembersInjectors.<WeatherSettingPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            weatherConfigServiceProvider,
            weatherPreferenceProvider);

    // SearchUtil needs only the context.
    this.searchUtilProvider = SearchUtil_Factory.create(contextProvider);

    // Assigns the add-city presenter, the settings presenter and SearchUtil into
    // WeatherCityAddFragment, so it must come after all three providers exist.
    this.weatherCityAddFragmentMembersInjector =
        WeatherCityAddFragment_MembersInjector.create(
            weatherAddCityPresenterProvider,
            weatherSettingPresenterProvider,
            searchUtilProvider);

    this.pushServiceProvider =
        new Factory<PushService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PushService get() {
            return Preconditions.checkNotNull(
                applicationComponent.pushService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only the city-list presenter takes the push service; it also receives the event bus, config
    // service and preferences.
    this.weatherCityListPresenterProvider =
        WeatherCityListPresenter_Factory.create(
            MembersInjectors.<WeatherCityListPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            pushServiceProvider,
            weatherConfigServiceProvider,
            weatherPreferenceProvider);

    // Created last because it needs both presenter providers; unlike the add-city fragment, the
    // list fragment gets no SearchUtil.
    this.weatherCityListFragmentMembersInjector =
        WeatherCityListFragment_MembersInjector.create(
            weatherCityListPresenterProvider, weatherSettingPresenterProvider);
  }

  @Override
  public void inject(WeatherCityAddFragment fragment) {
    // Reads the providers at call time and assigns the results, so this must run before the
    // fragment uses its presenters.
    weatherCityAddFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeatherCityListFragment fragment) {
    weatherCityListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the parent component, which is the only input it takes.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Without a parent, every delegating factory would have nothing to call, so build fails
      // early with IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately with NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
