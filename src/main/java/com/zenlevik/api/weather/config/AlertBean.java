package com.zenlevik.api.weather.config;

import com.google.gson.Gson;

/**
 * The three weather alerts a user can switch on: rain, haze and cool.
 */
public class AlertBean {
    private boolean rainAlert;
    private boolean hazeAlert;
    private boolean coolAlert;

    public boolean isRainAlert() {
        return rainAlert;
    }

    public void setRainAlert(boolean rainAlert) {
        this.rainAlert = rainAlert;
    }

    public boolean isHazeAlert() {
        return hazeAlert;
    }

    public void setHazeAlert(boolean hazeAlert) {
        this.hazeAlert = hazeAlert;
    }

    public boolean isCoolAlert() {
        return coolAlert;
    }

    public void setCoolAlert(boolean coolAlert) {
        this.coolAlert = coolAlert;
    }

    /**
     * The JSON of the alerts: UpdateAlertReq sends it as a string.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
