/*
 * Presenter for the add-city screen. It reports the located city from the stored weather config,
 * searches cities by name through WeatherService and maps the results into CityBean lists, and
 * returns every city already in the stored config. The config is read from WeatherPreference as a
 * string and parsed with WeatherConfig.get on every call, so it reflects whatever
 * WeatherCityListPresenter last saved. Results reach the view through getMvpView() callbacks.
 */
package com.zenlevik.weather.presenter;

import android.text.TextUtils;

import com.zenlevik.api.weather.api.City;
import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.api.weather.config.WeatherConfig;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.weather.WeatherPreference;
import com.zenlevik.weather.view.WeatherAddCityView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherAddCityPresenter extends BasePresenter<WeatherAddCityView> {

    private WeatherService weatherService;
    private WeatherPreference weatherPreference;

    public WeatherAddCityPresenter(WeatherService weatherService, WeatherPreference weatherPreference) {
        this.weatherService = weatherService;
        this.weatherPreference = weatherPreference;
    }

    public void init() {
        getLocationCity();
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. A
     * response with null data still reports success with an empty list, while a failed request
     * reports false with a null list.
     */
    public void searchCity(String query) {
        weatherService.getCityIdByName("YOUR_API_KEY", "search", query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(city -> {
                    StockholmLogger.d("WeatherSearchCityPresenter", "search city success.");
                    List<City.Data> dataList = city.getData();
                    List<CityBean> list = new ArrayList<>();
                    if (dataList == null) {
                        getMvpView().onSearchCity(true, list);
                    } else {
                        for (City.Data data : dataList) {
                            // Arguments go in the order name, province, city id, with both flags
                            // false, matching how HotCityManager builds its entries.
                            CityBean cityBean = new CityBean(data.name, data.prov, data.cityid, false, false);
                            list.add(cityBean);
                        }
                        getMvpView().onSearchCity(true, list);
                    }
                }, throwable -> {
                    StockholmLogger.d("WeatherSearchCityPresenter", "search city fail.");
                    getMvpView().onSearchCity(false, null);
                    throwable.printStackTrace();
                });
    }

    /**
     * Reports false with null when no config string is stored or the parsed config has no location
     * city; otherwise it reports true with that city.
     */
    private void getLocationCity() {
        String weatherConfig = weatherPreference.getWeatherConfig();
        if (TextUtils.isEmpty(weatherConfig)) {
            getMvpView().onGetLocationCity(false, null);
        } else {
            WeatherConfig config = WeatherConfig.get(weatherConfig);
            CityBean cityBean = config.getLocationCity();
            if (cityBean != null) {
                getMvpView().onGetLocationCity(true, cityBean);
            } else {
                getMvpView().onGetLocationCity(false, null);
            }
        }
    }

    /**
     * Returns a new list on each call, which is empty when no config string is stored, so callers
     * may change it freely.
     */
    public List<CityBean> getAllCityList() {
        List<CityBean> cities = new ArrayList<>();
        String weatherConfig = weatherPreference.getWeatherConfig();
        if (!TextUtils.isEmpty(weatherConfig)) {
            WeatherConfig config = WeatherConfig.get(weatherConfig);
            cities.addAll(config.getAllCity());
        }
        return cities;
    }

}
