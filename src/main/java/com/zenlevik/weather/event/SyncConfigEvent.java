/*
 * An event with no payload: posting it on the RxEventBus makes an initialized
 * WeatherCityListPresenter fetch the weather config again.
 */
package com.zenlevik.weather.event;

public final class SyncConfigEvent {

    public SyncConfigEvent() {
    }

}
