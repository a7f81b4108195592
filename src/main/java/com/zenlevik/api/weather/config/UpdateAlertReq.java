/*
 * Wraps the toString text of an AlertBean under a nested weather object, so the shape is weather
 * holding one alert string.
 */
package com.zenlevik.api.weather.config;

public class UpdateAlertReq {
    private UpdateBean weather;

    public UpdateAlertReq(AlertBean alertBean) {
        weather = new UpdateBean(alertBean.toString());
    }

    public static class UpdateBean {
        private String alert;

        public UpdateBean(String alert) {
            this.alert = alert;
        }
    }
}
