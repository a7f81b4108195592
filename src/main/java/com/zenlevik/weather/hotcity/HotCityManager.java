/*
 * Holds a fixed list of cities that is built once when the class loads and handed to every caller.
 * Each entry follows the CityBean argument order used in WeatherAddCityPresenter.searchCity:
 * display name, province, city id, then two false flags.
 */
package com.zenlevik.weather.hotcity;

import com.zenlevik.api.weather.config.CityBean;

import java.util.ArrayList;
import java.util.List;

public final class HotCityManager {

    /**
     * Static and shared: getHotCityList returns this instance itself, so any change one caller
     * makes is seen by all later callers.
     */
    private static List<CityBean> hotCities;

    static {
        // Filled in a static initializer, so the list is complete before getHotCityList can first
        // run and is built only once per class loader.
        hotCities = new ArrayList<>(17);
        hotCities.add(new CityBean("北京市", "北京", "1o4zw4", false, false));
        hotCities.add(new CityBean("上海市", "上海", "1o57lw", false, false));
        hotCities.add(new CityBean("广州市", "广东", "1oas85", false, false));
        hotCities.add(new CityBean("深圳市", "广东", "1oasm1", false, false));
        hotCities.add(new CityBean("杭州市", "浙江", "1o9a7p", false, false));
        hotCities.add(new CityBean("成都市", "四川", "1oakid", false, false));
        hotCities.add(new CityBean("武汉市", "湖北", "1o92hx", false, false));
        hotCities.add(new CityBean("南京市", "江苏", "1o8us5", false, false));
        hotCities.add(new CityBean("西安市", "陕西", "1o751x", false, false));
        hotCities.add(new CityBean("重庆市", "重庆", "1o5n1g", false, false));
        hotCities.add(new CityBean("昆明市", "云南", "1oazxx", false, false));
        hotCities.add(new CityBean("哈尔滨市", "黑龙江", "1o5ur9", false, false));
        hotCities.add(new CityBean("厦门市", "福建", "1o9pq1", false, false));
        hotCities.add(new CityBean("三亚市", "海南", "1obfg9", false, false));
        hotCities.add(new CityBean("长沙市", "湖南", "1oa52t", false, false));
        hotCities.add(new CityBean("青岛市", "山东", "1o7cuh", false, false));
        hotCities.add(new CityBean("香港", "香港", "1obn39", false, false));
        hotCities.add(new CityBean("澳门", "澳门", "1obut1", false, false));
    }

    public static List<CityBean> getHotCityList() {
        return hotCities;
    }
}
