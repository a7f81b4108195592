/*
 * Adds or removes one city in the weather configuration kept in WeatherPreference, then sends the
 * whole new city list to WeatherConfigService. addCity and removeCity each load the config through
 * getWeatherConfig and change it in memory. They then make the request on the io scheduler and get
 * the result on the Android main thread. Only when the HTTP response is successful and its body
 * also reports success does updateWeatherConfigSuccess write the config back, tell the attached
 * view and post a WeatherConfigUpdateEvent. Every other outcome only logs and reports failure to
 * the view, so the stored config string keeps its previous content.
 */
package com.zenlevik.weather.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.api.weather.config.UpdateCitiesReq;
import com.zenlevik.api.weather.config.WeatherConfig;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.weather.R;
import com.zenlevik.weather.WeatherPreference;
import com.zenlevik.weather.event.WeatherConfigUpdateEvent;
import com.zenlevik.weather.view.WeatherConfigUpdateView;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * weather config manager.
 */
public class WeatherSettingPresenter extends BasePresenter<WeatherConfigUpdateView> {

    /**
     * Used only to look up message strings for the view.
     */
    private Context context;
    /**
     * Holds the config as a string; getWeatherConfig reads it and updateWeatherConfigSuccess
     * replaces it.
     */
    private WeatherPreference weatherPreference;
    private RxEventBus eventBus;
    private WeatherConfigService weatherConfigService;

    public WeatherSettingPresenter(Context context, RxEventBus eventBus, WeatherConfigService weatherConfigService,
                                   WeatherPreference weatherPreference) {
        this.context = context;
        this.eventBus = eventBus;
        this.weatherConfigService = weatherConfigService;
        this.weatherPreference = weatherPreference;
    }

    /**
     * doBack is handed unchanged to the view's onWeatherConfigUpdate. A null city is ignored
     * without any view callback.
     */
    public void addCity(final boolean doBack, final CityBean cityBean) {
        if (null == cityBean) {
            return;
        }

        final WeatherConfig weatherConfig = getWeatherConfig();
        // contains relies on CityBean's equals. The duplicate check runs first, so with ten cities
        // saved, adding one already present gives the already-added message, not the limit
        // message.
        if (weatherConfig.getCityBeanList().contains(cityBean)) {
            getMvpView().showMsg(context.getString(R.string.weather_added_city_error));
            return;
        } else if (weatherConfig.getCityBeanList().size() == 10) {
            getMvpView().showMsg(context.getString(R.string.weather_max_city_error));
            return;
        }

        // If addCityBean returns false, no request is sent and the view is told the update failed.
        boolean result = weatherConfig.addCityBean(cityBean);
        if (result) {
            // The request carries the full list after the addition, not just the new city.
            weatherConfigService.updateCitiesConfig(new UpdateCitiesReq(weatherConfig.getCityBeanList()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                // Both the HTTP status and the body's own success flag must hold,
                                // so a successful HTTP response whose body reports failure still
                                // counts as failure.
                                if (response.isSuccessful() && response.body().isSuccess()) {
                                    updateWeatherConfigSuccess(doBack, true, response, weatherConfig);
                                } else {
                                    StockholmLogger.e("WeatherSettingPresenter", "add city return false.");
                                    getMvpView().onWeatherConfigUpdate(doBack, false);
                                }
                            }, throwable -> {
                                StockholmLogger.e("WeatherSettingPresenter", "add city fail. " + cityBean.getName());
                                getMvpView().onWeatherConfigUpdate(doBack, false);
                            });
        } else {
            getMvpView().onWeatherConfigUpdate(doBack, false);
            StockholmLogger.e("WeatherSettingPresenter", "add city return false.");
        }
    }

    /**
     * Like addCity, this checks the response. A non-successful response is logged, and the view is
     * told the update failed.
     */
    public void removeCity(final CityBean cityBean) {
        // A null city returns silently, without a view callback.
        if (null == cityBean) {
            return;
        }

        final WeatherConfig weatherConfig = getWeatherConfig();
        // The in-memory list is changed first, and the request then sends the list without the
        // city.
        boolean result = weatherConfig.removeCityBean(cityBean);
        if (result) {
            weatherConfigService.updateCitiesConfig(new UpdateCitiesReq(weatherConfig.getCityBeanList()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            // Removals always pass doBack=false, and add=false makes
                            // updateWeatherConfigSuccess show the removal message.
                            updateWeatherConfigSuccess(false, false, response, weatherConfig);
                        } else {
                            StockholmLogger.e("WeatherSettingPresenter", "remove city return false.");
                            getMvpView().onWeatherConfigUpdate(false, false);
                        }
                    }, throwable -> {
                        StockholmLogger.e("WeatherSettingPresenter", "remove city fail. " + cityBean.getName());
                        getMvpView().onWeatherConfigUpdate(false, false);
                    });
        } else {
            StockholmLogger.e("WeatherSettingPresenter", "remove city return false.");
            getMvpView().onWeatherConfigUpdate(false, false);
        }
    }

    /**
     * Runs only after a confirmed success. It persists first, then notifies the view, then
     * broadcasts the config, so subscribers receive the same state that was saved.
     */
    private void updateWeatherConfigSuccess(boolean doBack, boolean add, Response<BaseResponse> response,
                                            WeatherConfig weatherConfig) {
        // The config's toString is what gets stored and what getWeatherConfig later parses back
        // with WeatherConfig.get, so these two formats have to match.
        weatherPreference.setWeatherConfig(weatherConfig.toString());
        getMvpView().onWeatherConfigUpdate(doBack, true);
        // Only removals get a message here; for additions the view reacts to onWeatherConfigUpdate
        // instead.
        if (!add) {
            getMvpView().showMsg(context.getString(R.string.weather_city_remove_success));
        }
        eventBus.post(new WeatherConfigUpdateEvent(weatherConfig));
    }

    /**
     * Rebuilds the config from the stored string on every call. TextUtils.isEmpty is true for both
     * null and "", so before anything is saved a new empty WeatherConfig is returned and the first
     * add works on it.
     */
    private WeatherConfig getWeatherConfig() {
        String weatherConfigJson = weatherPreference.getWeatherConfig();

        WeatherConfig weatherConfig;
        if (TextUtils.isEmpty(weatherConfigJson)) {
            weatherConfig = new WeatherConfig();
        } else {
            weatherConfig = WeatherConfig.get(weatherConfigJson);
        }

        return weatherConfig;
    }

}
