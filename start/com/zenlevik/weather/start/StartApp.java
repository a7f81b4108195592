package com.zenlevik.weather.start;

import com.zenlevik.stubs.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: the stand-in server on this machine, then MainActivity with WeatherApplication under
 * Robolectric (AppSession), which prints the screen and takes a user's commands from the input.
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = Screen.startStandIns();
        System.out.println("stand-in server at " + server.baseUrl());
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        Screen.stopStandIns(server);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
