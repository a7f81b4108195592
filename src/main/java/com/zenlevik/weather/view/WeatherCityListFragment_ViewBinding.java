/*
 * Binds the recycler_view of a WeatherCityListFragment's root view into the fragment's
 * recyclerView field.
 */
package com.zenlevik.weather.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.weather.R;

public class WeatherCityListFragment_ViewBinding<T extends WeatherCityListFragment> implements Unbinder {

	protected T target;

	public WeatherCityListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Throws IllegalStateException if the source has no such view or the view is not a
		// RecyclerView, naming the field in the message.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

    @Override
    public void unbind() {

    }
}
