/*
 * Callback a view implements to learn whether a weather config update succeeded.
 */
package com.zenlevik.weather.view;

import com.zenlevik.pluginlib.base.MvpView;

/**
 * 区域事件的回调
 */

public interface WeatherConfigUpdateView extends MvpView {
    void onWeatherConfigUpdate(boolean doBack, boolean success);
}
