package com.zenlevik.api.weather.config;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather plugin's config: the location city, the cities the user saved and the alerts. It is
 * kept as its JSON (toString) and read back with get.
 */
public class WeatherConfig {
    private CityBean locationCity;
    private List<CityBean> cities = new ArrayList<>();
    private AlertBean alert = new AlertBean();

    public static WeatherConfig get(String json) {
        return new Gson().fromJson(json, WeatherConfig.class);
    }

    public CityBean getLocationCity() {
        return locationCity;
    }

    /**
     * The location city, if any, then the saved cities.
     */
    public List<CityBean> getAllCity() {
        List<CityBean> all = new ArrayList<>();
        if (locationCity != null) {
            all.add(locationCity);
        }
        all.addAll(cities);
        return all;
    }

    public List<CityBean> getCityBeanList() {
        return cities;
    }

    /**
     * Refuses a city that the config already holds, as its location city or a saved one.
     */
    public boolean addCityBean(CityBean cityBean) {
        return !getAllCity().contains(cityBean) && cities.add(cityBean);
    }

    public boolean removeCityBean(CityBean cityBean) {
        return cities.remove(cityBean);
    }

    public AlertBean getAlertBean() {
        return alert;
    }

    public void setAlertBean(AlertBean alertBean) {
        this.alert = alertBean;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
