/*
 * A started service that is injected in onCreate through a DaggerServiceComponent built on the
 * application's component. Each start request posts one SyncConfigEvent on the injected RxEventBus
 * and then stops.
 */
package com.zenlevik.weather.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.di.component.DaggerServiceComponent;
import com.zenlevik.weather.event.SyncConfigEvent;

import javax.inject.Inject;

/**
 * Started by PushReceiver for a config-sync push: it tells the open screens to fetch the config
 * again.
 */
public class PushMessageService extends Service {
    @Inject
    RxEventBus eventBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onStartCommand, so eventBus is set by the time it is used. This
        // relies on the Application being a WeatherApplication whose component already exists.
        DaggerServiceComponent.builder()
                .applicationComponent(((WeatherApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        eventBus.post(new SyncConfigEvent());
        // stopSelf(startId) stops the service only if no later start request has arrived.
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
