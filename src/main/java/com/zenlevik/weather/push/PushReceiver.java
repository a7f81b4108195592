/*
 * Starts PushMessageService when a broadcast names this app's own package in "key_package_name"
 * and carries the config sync action; any other broadcast does nothing.
 */
package com.zenlevik.weather.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String packageName = intent.getStringExtra("key_package_name");
        // Comparing against the context's own package name means a missing or foreign package
        // extra never matches.
        if (context.getPackageName().equals(packageName)) {
            String action = intent.getAction();
            if(action.equals("action.stockholm.plugin.sync.config")) {
                Intent startIntent = new Intent(context, PushMessageService.class);
                context.startService(startIntent);
            }
        }
    }
}
