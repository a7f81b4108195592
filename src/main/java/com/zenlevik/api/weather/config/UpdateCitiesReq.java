/*
 * Holds the toString text of a city list under a nested weather object with one cities string; a
 * null list throws NullPointerException.
 */
package com.zenlevik.api.weather.config;

import java.util.List;

public class UpdateCitiesReq {
    private UpdateBean weather;

    public UpdateCitiesReq(List<CityBean> cityList) {
        weather = new UpdateBean(cityList.toString());
    }

    public static class UpdateBean {
        private String cities;

        public UpdateBean(String cities) {
            this.cities = cities;
        }
    }
}
