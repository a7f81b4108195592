/*
 * Callbacks a city-list presenter uses to hand back the city list, alert settings, alert-update
 * results and progress-dialog state to its view.
 */
package com.zenlevik.weather.view;

import com.zenlevik.api.weather.config.AlertBean;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.pluginlib.base.MvpView;

import java.util.List;

/**
 * 城市管理区域view
 */

public interface WeatherCityListView extends MvpView {
    void onGetCityList(List<CityBean> cityList);

    void onGetAlertBean(AlertBean alertBean);

    void updateAlertSetting(boolean success, int type, String msg);

    void showProgressDialog(boolean show);
}
