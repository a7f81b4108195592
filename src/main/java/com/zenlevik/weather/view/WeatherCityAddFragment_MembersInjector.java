package com.zenlevik.weather.view;

import com.zenlevik.pluginlib.search.SearchUtil;
import com.zenlevik.weather.presenter.WeatherAddCityPresenter;
import com.zenlevik.weather.presenter.WeatherSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherCityAddFragment_MembersInjector implements MembersInjector<WeatherCityAddFragment> {
  private final Provider<WeatherAddCityPresenter> addCityPresenterProvider;
  private final Provider<WeatherSettingPresenter> settingPresenterProvider;
  private final Provider<SearchUtil> searchUtilProvider;

  public WeatherCityAddFragment_MembersInjector(Provider<WeatherAddCityPresenter> addCityPresenterProvider, Provider<WeatherSettingPresenter> settingPresenterProvider, Provider<SearchUtil> searchUtilProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert addCityPresenterProvider != null;
    this.addCityPresenterProvider = addCityPresenterProvider;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
    assert searchUtilProvider != null;
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<WeatherCityAddFragment> create(Provider<WeatherAddCityPresenter> addCityPresenterProvider, Provider<WeatherSettingPresenter> settingPresenterProvider, Provider<SearchUtil> searchUtilProvider) {
      return new WeatherCityAddFragment_MembersInjector(addCityPresenterProvider, settingPresenterProvider, searchUtilProvider);
  }

  @Override
  public void injectMembers(WeatherCityAddFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so whether two fragments share a presenter
    // depends on what the providers return.
    instance.addCityPresenter = addCityPresenterProvider.get();
    instance.settingPresenter = settingPresenterProvider.get();
    instance.searchUtil = searchUtilProvider.get();
  }

}
