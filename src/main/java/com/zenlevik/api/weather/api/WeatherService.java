/*
 * Retrofit service for the city search: a GET on city with the key, action and query parameters,
 * emitting the parsed City answer.
 */
package com.zenlevik.api.weather.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WeatherService {
    @GET("city")
    Observable<City> getCityIdByName(@Query("key") String key, @Query("action") String action,
                                     @Query("query") String query);
}
