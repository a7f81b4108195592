package com.zenlevik.weather.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.stubs.StandInServer;
import com.zenlevik.weather.push.PushMessageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a user does: the stand-in servers, taps and long presses on
 * list rows, and waiting for the servers' answers. The start and the tests use it.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * Starts the stand-in server and points the app at it: the plugin server through
     * plugin.server.url, the city search's fixed URL through the JVM's HTTP proxy.
     */
    public static StandInServer startStandIns() throws IOException {
        StandInServer server = StandInServer.start();
        System.setProperty(EnvProvider.SERVER_URL_PROPERTY, server.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static void stopStandIns(StandInServer server) {
        server.stop();
        System.clearProperty(EnvProvider.SERVER_URL_PROPERTY);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause();
        }
    }

    /**
     * Runs the main looper for half a second, so that the answers sent meanwhile arrive.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapRow(RecyclerView recyclerView, int adapterPosition) {
        // past an earlier tap's double-tap window, so that each tap is a single one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        View row = row(recyclerView, adapterPosition);
        long down = SystemClock.uptimeMillis();
        touch(recyclerView, row, down, MotionEvent.ACTION_DOWN);
        touch(recyclerView, row, down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void longPressRow(RecyclerView recyclerView, int adapterPosition) {
        View row = row(recyclerView, adapterPosition);
        long down = SystemClock.uptimeMillis();
        touch(recyclerView, row, down, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(recyclerView, row, down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the services that the app asked for, as the system does.
     */
    public static void runStartedServices() {
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(application).getNextStartedService(); intent != null;
             intent = shadowOf(application).getNextStartedService()) {
            Robolectric.buildService(PushMessageService.class, intent).create().startCommand(0, 1);
        }
    }

    /**
     * The config-sync push's broadcast to this app, naming the package it is meant for.
     */
    public static Intent syncIntent(String packageName) {
        return new Intent("action.stockholm.plugin.sync.config")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("key_package_name", packageName);
    }

    private static View row(RecyclerView recyclerView, int adapterPosition) {
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private static void touch(RecyclerView recyclerView, View row, long downTime, int action) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
        recyclerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
