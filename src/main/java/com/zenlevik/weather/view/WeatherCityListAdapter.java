/*
 * Shows one item_weather_city row per city. Each row has the name, a location icon, a text colour
 * that depends on whether the city is the located one, and a divider line on every row except the
 * last.
 */
package com.zenlevik.weather.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.weather.R;

import java.util.List;

public class WeatherCityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    private Context context;

    public WeatherCityListAdapter(Context context, List<CityBean> data) {
        super(R.layout.item_weather_city, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_weather_city_name, item.getName());
        helper.setVisible(R.id.iv_location, item.isLocation());
        // Located cities use colorBlackMiddle, and all others use colorBlack.
        helper.setTextColor(R.id.tv_weather_city_name, item.isLocation() ? ContextCompat.getColor(context, R.color
                .colorBlackMiddle) : ContextCompat.getColor(context, R.color.colorBlack));
        // Adapter positions count header rows, so the last city sits at data size plus header
        // count minus one. With one header and three cities the rows are at 1, 2 and 3, and the
        // line is hidden only at 3.
        helper.setVisible(R.id.line, helper.getAdapterPosition() != getData().size() + getHeaderLayoutCount() - 1);
    }
}
