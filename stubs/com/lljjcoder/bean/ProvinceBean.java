// Stand-in for citypicker's ProvinceBean (library not served).
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A province with its cities, as read from assets/china_city_data.json.
 */
public class ProvinceBean {
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
