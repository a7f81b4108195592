/*
 * Adapter for city search results that shows province and name per row and marks rows whose city
 * is in the already-added list. setHasAddedCityList swaps that list and redraws every row.
 */
package com.zenlevik.weather.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.weather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市的adapter
 */

public class WeatherCitySearchAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    private List<CityBean> hasAddedCityList = new ArrayList<>();

    public WeatherCitySearchAdapter(List<CityBean> data) {
        super(R.layout.item_weather_city_search, data);
    }

    /**
     * The list is stored as given, not copied, and must not be null since convert calls contains
     * on it.
     */
    public void setHasAddedCityList(List<CityBean> hasAddedCityList) {
        this.hasAddedCityList = hasAddedCityList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean cityBean) {
        holder.setText(R.id.tv_weather_city_province, cityBean.getProvince());
        holder.setText(R.id.tv_weather_city_name, cityBean.getName());
        TextView tvState = holder.getView(R.id.tv_state);
        // Matching uses List.contains, so it relies on CityBean's equals; INVISIBLE keeps the
        // label's space so rows line up.
        if (hasAddedCityList.contains(cityBean)) {
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        // The last row draws the full-width divider and the others the gap divider: with five
        // results, position 4 gets line_full and positions 0 to 3 get line_gap.
        holder.setVisible(R.id.line_full, holder.getLayoutPosition() == getData().size()-1);
        holder.setVisible(R.id.line_gap, holder.getLayoutPosition() != getData().size() - 1);
    }
}
