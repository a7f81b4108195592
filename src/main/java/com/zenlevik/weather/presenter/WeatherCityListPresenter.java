/*
 * Presenter for the city-list screen. It fetches the weather config from WeatherConfigService,
 * saves it as a string in WeatherPreference, and pushes the alert settings and city list to the
 * view. After init(), a WeatherConfigUpdateEvent on the RxEventBus redraws the city list, a
 * SyncConfigEvent triggers a fresh fetch, and destroy() ends those subscriptions. Alert toggles
 * edit the stored config, send it to the server and save it back only if the server accepts, while
 * openCity sends a push message naming a city id.
 */
package com.zenlevik.weather.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.config.AlertBean;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.api.weather.config.UpdateAlertReq;
import com.zenlevik.api.weather.config.WeatherConfig;
import com.zenlevik.api.weather.config.WeatherConfigService;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.base.BasePresenter;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.weather.R;
import com.zenlevik.weather.WeatherPreference;
import com.zenlevik.weather.event.SyncConfigEvent;
import com.zenlevik.weather.event.WeatherConfigUpdateEvent;
import com.zenlevik.weather.view.WeatherCityListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherCityListPresenter extends BasePresenter<WeatherCityListView> {

    private Context context;
    private RxEventBus eventBus;
    private PushService pushService;
    private WeatherConfigService weatherConfigService;
    private WeatherPreference weatherPreference;

    public WeatherCityListPresenter(Context context,
                                    RxEventBus eventBus,
                                    PushService pushService,
                                    WeatherConfigService weatherConfigService,
                                    WeatherPreference weatherPreference) {
        this.context = context;
        this.eventBus = eventBus;
        this.pushService = pushService;
        this.weatherConfigService = weatherConfigService;
        this.weatherPreference = weatherPreference;
    }

    /**
     * Both subscriptions stay live until destroy(), and each callback reaches the view through
     * getMvpView().
     */
    public void init() {
        eventBus.subscribe(WeatherConfigUpdateEvent.class,
                (WeatherConfigUpdateEvent event) -> getMvpView().onGetCityList(event.getWeatherConfig().getAllCity()));

        eventBus.subscribe(SyncConfigEvent.class, (SyncConfigEvent event) -> getWeatherConfig());
    }

    /**
     * Only a response that is both HTTP-successful and marked as success in its body is stored and
     * shown; any other response leaves the view unchanged, while a thrown error sends the view a
     * null city list.
     */
    public void getWeatherConfig() {
        weatherConfigService.queryConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        getWeatherConfigSuccess(resp.body().getData());
                    }
                }, e -> {
                    StockholmLogger.e("WeatherCityListPresenter", e.toString());
                    getMvpView().onGetCityList(null);
                });
    }

    private void getWeatherConfigSuccess(WeatherConfig weatherConfig) {
        // The config is saved before the view is notified, and updateAlertSetting and the add-city
        // presenter later parse this same string.
        weatherPreference.setWeatherConfig(weatherConfig.toString());
        getMvpView().onGetAlertBean(weatherConfig.getAlertBean());

        List<CityBean> cities = weatherConfig.getAllCity();
        getMvpView().onGetCityList(cities);
    }

    /**
     * An alertType of 1 sets the rain alert, 2 the haze alert and 3 the cool alert; any other
     * value changes nothing but still sends the current alert settings to the server. For example,
     * isChecked true with alertType 2 turns on only the haze alert. Every result is reported to
     * the view together with the alertType it belongs to.
     */
    public void updateAlertSetting(boolean isChecked, int alertType) {
        String weatherConfig = weatherPreference.getWeatherConfig();
        if (TextUtils.isEmpty(weatherConfig)) {
            getMvpView().updateAlertSetting(false, alertType, context.getString(R.string.weather_alert_update_fail));
        } else {
            // The progress dialog is shown only on this branch, and both callbacks below hide it
            // before reporting.
            getMvpView().showProgressDialog(true);
            WeatherConfig config = WeatherConfig.get(weatherConfig);
            AlertBean alertBean = config.getAlertBean();
            if (alertType == 1) {
                alertBean.setRainAlert(isChecked);
            } else if (alertType == 2) {
                alertBean.setHazeAlert(isChecked);
            } else if (alertType == 3) {
                alertBean.setCoolAlert(isChecked);
            }
            // The edited config stays in memory and is written back to preferences only after the
            // server confirms, so a failed update leaves the stored config unchanged.
            config.setAlertBean(alertBean);
            weatherConfigService.updateAlertConfig(new UpdateAlertReq(alertBean))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        getMvpView().showProgressDialog(false);
                        if (resp.isSuccessful() && resp.body().isSuccess()) {
                            weatherPreference.setWeatherConfig(config.toString());
                            getMvpView().updateAlertSetting(true, alertType,
                                    context.getString(R.string.weather_alert_update_success));
                        } else {
                            getMvpView().updateAlertSetting(false, alertType,
                                    context.getString(R.string.weather_alert_update_fail));
                        }

                    }, e -> {
                        getMvpView().showProgressDialog(false);
                        getMvpView().updateAlertSetting(false, alertType,
                                context.getString(R.string.weather_alert_update_fail));
                        StockholmLogger.e("WeatherCityListPresenter", e.toString());
                    });
        }
    }

    public void openCity(String cityId) {
        PushMessage message = new PushMessage(27, context.getPackageName(), cityId);
        // The outcome is only logged; the view is not told whether the push succeeded.
        pushService.sendPush(new CommonPushReq(message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> StockholmLogger.d("WeatherCityListPresenter", "openCity: success"),
                        e -> StockholmLogger.e("WeatherCityListPresenter", "openCity: " + e.toString()));
    }

    public void destroy() {
        // Releases the subscriptions made in init(); network calls started by this presenter are
        // not cancelled here.
        eventBus.unsubscribe();
    }
}
