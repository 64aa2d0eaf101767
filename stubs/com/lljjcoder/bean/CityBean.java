// Stand-in for citypicker's CityBean (library not served).
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A city with its districts (kept, as in the data file, under "cityList").
 */
public class CityBean {
    private String name;
    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
