package com.zenlevik.pluginlib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * A plugin's activity: it shows rootFragment(), and the fragments it starts come on top of it.
 */
public abstract class PluginBaseActivity extends FragmentActivity {

    public abstract BaseFragment rootFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, rootFragment())
                    .commit();
        }
    }
}
