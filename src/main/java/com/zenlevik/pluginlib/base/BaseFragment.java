/*
 * Builds each screen as a vertical LinearLayout holding a TitleView and the subclass layout.
 * Navigation is a stack on one container: start hides this fragment and adds the next with a
 * back-stack entry, and doBack closes the keyboard and pops that entry. The context and activity
 * fields come from onAttach, so onCreateView and hideSoftInput need the fragment attached.
 */
package com.zenlevik.pluginlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.CommonUtils;
import com.zenlevik.pluginlib.view.TitleView;

/**
 * A plugin screen: its TitleView above the content of getContentLayoutId(). The view is built in
 * this order: initInject, the layout, bindView, initView, init.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;
    protected TitleView titleView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException when the host context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initInject runs before any view work so that injected fields are ready for the later
        // hooks.
        initInject();
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundResource(R.color.colorWhite);
        titleView = new TitleView(context);
        rootView.addView(titleView);
        // Inflating into rootView appends the content below the title view.
        inflater.inflate(getContentLayoutId(), rootView);
        bindView(rootView);
        initView(savedInstanceState, titleView);
        init();
        return rootView;
    }

    protected abstract void initInject();

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View rootView);

    protected abstract void initView(Bundle savedInstanceState, TitleView titleView);

    protected abstract void init();

    /**
     * Shows the fragment in place of this one; back brings this one again.
     */
    public void start(BaseFragment fragment) {
        // getId is this fragment's container, so the new fragment shares it; popping the entry
        // removes that fragment and shows this one again.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    public void doBack() {
        hideSoftInput();
        getFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        CommonUtils.hideSoftInputKeyboard(activity);
    }
}
