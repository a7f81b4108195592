/*
 * Adapter for hot-city buttons whose layout comes from the caller. Each button shows a city name
 * and is disabled when that city is in the already-added list set through setHasAddedCityList,
 * which redraws every row.
 */
package com.zenlevik.weather.view;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.weather.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherHotCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    private List<CityBean> hasAddedCityList = new ArrayList<>();

    public WeatherHotCityAdapter(int layoutResId, List<CityBean> data) {
        super(layoutResId, data);
    }

    public void setHasAddedCityList(List<CityBean> hasAddedCityList) {
        this.hasAddedCityList = hasAddedCityList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean cityBean) {

        Button button = holder.getView(R.id.btn_weather_hotcity);
        // Matching uses List.contains and thus CityBean's equals, and the list must not be null.
        if (hasAddedCityList.contains(cityBean)) {//已添加的置灰
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
        button.setText(cityBean.getName());
    }
}
