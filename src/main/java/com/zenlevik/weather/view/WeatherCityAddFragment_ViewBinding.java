package com.zenlevik.weather.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.pluginlib.search.SearchFakerView;
import com.zenlevik.pluginlib.search.SearchView;
import com.zenlevik.weather.R;

public class WeatherCityAddFragment_ViewBinding<T extends WeatherCityAddFragment> implements Unbinder {
	
	protected T target;

	public WeatherCityAddFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or the view has a
		// different type, and the quoted field name is used in that error message.
		target.searchFakerView = Utils.findRequiredViewAsType(source, R.id.v_search_faker, "field 'searchFakerView'", SearchFakerView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.v_search_view, "field 'searchView'", SearchView.class);
		target.rvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_weather_hotcity, "field 'rvHotCity'", RecyclerView.class);
	}

    @Override
    public void unbind() {
    	
    }
}
