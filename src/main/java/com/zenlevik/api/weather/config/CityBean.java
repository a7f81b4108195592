package com.zenlevik.api.weather.config;

import com.google.gson.Gson;

/**
 * A city of the weather config. Two beans are equal when their city ids are.
 */
public class CityBean {
    private String name;
    private String province;
    private String cityId;
    private boolean location;
    private boolean selected;

    public CityBean(String name, String province, String cityId, boolean location, boolean selected) {
        this.name = name;
        this.province = province;
        this.cityId = cityId;
        this.location = location;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCityId() {
        return cityId;
    }

    public boolean isLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CityBean && cityId != null && cityId.equals(((CityBean) o).cityId);
    }

    @Override
    public int hashCode() {
        return cityId == null ? 0 : cityId.hashCode();
    }

    /**
     * The JSON of this city: UpdateCitiesReq sends a list of them as its toString.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
