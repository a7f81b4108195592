/*
 * Static pass-through to android.util.Log at the debug and error levels; the private constructor
 * blocks any instance.
 */
package com.zenlevik.pluginlib;

import android.util.Log;

/**
 * The plugins' logger, written to android.util.Log.
 */
public final class StockholmLogger {

    private StockholmLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
