/*
 * Subclasses supply only the layout and the hooks, and onCreateView calls them again each time the
 * dialog's view is recreated.
 */
package com.zenlevik.pluginlib.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plugin dialog: the layout of getContentLayoutId(), then bindView, initView and init.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(getContentLayoutId(), container, false);
        // bindView runs first so that initView and init can use the views it found.
        bindView(view);
        initView();
        init();
        return view;
    }

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View view);

    protected abstract void initView();

    protected abstract void init();
}
