/*
 * Fills a WeatherCityListFragment's two presenter fields from the providers given at construction.
 * create is a factory for the constructor, which asserts both providers are non-null when Java
 * assertions are enabled. injectMembers rejects a null fragment with a NullPointerException, then
 * takes a value from each provider's get.
 */
package com.zenlevik.weather.view;

import com.zenlevik.weather.presenter.WeatherCityListPresenter;
import com.zenlevik.weather.presenter.WeatherSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherCityListFragment_MembersInjector implements MembersInjector<WeatherCityListFragment> {

    private final Provider<WeatherCityListPresenter> cityListPresenterProvider;
    private final Provider<WeatherSettingPresenter> settingPresenterProvider;

    public WeatherCityListFragment_MembersInjector(Provider<WeatherCityListPresenter> cityListPresenterProvider, Provider<WeatherSettingPresenter> settingPresenterProvider) {
        assert cityListPresenterProvider != null;
        this.cityListPresenterProvider = cityListPresenterProvider;
        assert settingPresenterProvider != null;
        this.settingPresenterProvider = settingPresenterProvider;
    }

    public static MembersInjector<WeatherCityListFragment> create(Provider<WeatherCityListPresenter> cityListPresenterProvider, Provider<WeatherSettingPresenter> settingPresenterProvider) {
        return new WeatherCityListFragment_MembersInjector(cityListPresenterProvider, settingPresenterProvider);
    }

    @Override
    public void injectMembers(WeatherCityListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so the fragment must keep them non-private and in this
        // package's reach.
        instance.cityListPresenter = cityListPresenterProvider.get();
        instance.settingPresenter = settingPresenterProvider.get();
    }
}
