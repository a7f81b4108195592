package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings every plugin shares: its server's base URL, the ServiceFactory on it and the push
 * service.
 */
@Module
public class PluginModule {

    @Provides
    BaseUrl provideBaseUrl(EnvProvider envProvider) {
        return new BaseUrl(envProvider.getBaseUrl());
    }

    @Provides
    ServiceFactory provideServiceFactory(Context context, BaseUrl baseUrl) {
        return new ServiceFactory(context, baseUrl);
    }

    @Provides
    PushService providePushService(ServiceFactory serviceFactory) {
        return serviceFactory.create(PushService.class);
    }
}
