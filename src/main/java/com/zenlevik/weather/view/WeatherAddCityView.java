/*
 * Callbacks through which the add-city presenter returns city search results and the located city
 * to the screen.
 */
package com.zenlevik.weather.view;

import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

/**
 * Weather add city view interface.
 */

public interface WeatherAddCityView extends MvpView {

    void onSearchCity(boolean success, List<CityBean> cityBeans);

    void onGetLocationCity(boolean success, CityBean cityBean);
}
