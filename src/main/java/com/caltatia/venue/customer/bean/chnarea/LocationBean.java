/*
 * Serializable location state holding coordinates and city names. The city fields are preset, so a
 * fresh instance already names a default city.
 */
package com.caltatia.venue.customer.bean.chnarea;

import java.io.Serializable;

public class LocationBean implements Serializable{
    public double latitude;//纬度
    public double longtitude;//经度
    public String cityname="深圳市";//城市名字
    public String subCityName="深圳";//城市名字区域名字
    public String currentCity="";//城市名字
    public String selectCity="深圳市";//城市名字
    public double selectLat; //选择城市的经纬度
    public double selectLon;

}
