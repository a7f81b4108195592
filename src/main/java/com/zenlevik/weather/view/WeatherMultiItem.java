/*
 * Pairs a city with a row type so a multi-type list adapter can choose a layout for each entry;
 * the type is stored exactly as passed, with no check against BODY or FOOT.
 */
package com.zenlevik.weather.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlevik.api.weather.config.CityBean;

public class WeatherMultiItem implements MultiItemEntity {

    public static final int BODY = 1;
    public static final int FOOT = 2;

    private int itemType;

    private CityBean cityBean;

    public WeatherMultiItem(int itemType ,CityBean cityBean ) {
        this.setItemType(itemType);
        this.setCityBean(cityBean);
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public void setItemType(int itemType) {

        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
