/*
 * Retrofit service for the weather plugin's stored config. One GET reads the whole WeatherConfig,
 * and two separate POSTs update only the cities or only the alerts.
 */
package com.zenlevik.api.weather.config;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface WeatherConfigService {
    @GET("weather/config")
    Observable<Response<BaseResponse<WeatherConfig>>> queryConfig();

    /**
     * Answers keep the Retrofit Response, so callers can check the HTTP status before
     * BaseResponse.isSuccess.
     */
    @POST("weather/config/cities")
    Observable<Response<BaseResponse>> updateCitiesConfig(@Body UpdateCitiesReq req);

    @POST("weather/config/alert")
    Observable<Response<BaseResponse>> updateAlertConfig(@Body UpdateAlertReq req);
}
