package com.zenlevik.api.weather.api;

import java.util.List;

/**
 * Answer of the city search: the cities found, or no data.
 */
public class City {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String name;
        public String prov;
        public String cityid;
    }
}
