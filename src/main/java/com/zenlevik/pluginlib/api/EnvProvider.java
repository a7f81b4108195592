package com.zenlevik.pluginlib.api;

import android.content.Context;

import com.zenlevik.pluginlib.R;

import javax.inject.Inject;

/**
 * Tells which plugin server to talk to: the system property plugin.server.url when a run sets it,
 * else the plugin_server_url string.
 */
public class EnvProvider {
    public static final String SERVER_URL_PROPERTY = "plugin.server.url";

    private final Context context;

    @Inject
    public EnvProvider(Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, context.getString(R.string.plugin_server_url));
    }
}
