/*
 * Holds one Retrofit instance, built in the constructor. create turns a service interface into an
 * implementation whose calls go to the base URL, parse JSON with Gson and return RxJava
 * Observables.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of one server: JSON through Gson, calls as RxJava Observables.
 */
public class ServiceFactory {
    private final Retrofit retrofit;

    public ServiceFactory(Context context, BaseUrl baseUrl) {
        // Retrofit's builder rejects a base URL that does not end in a slash.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.getUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call returns a new proxy that shares this Retrofit's converter and call adapter.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
