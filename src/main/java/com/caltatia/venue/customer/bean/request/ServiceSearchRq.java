/*
 * Request body for the home search, holding a keyword, a city, a position, paging values and a
 * category code, with no logic.
 */
package com.caltatia.venue.customer.bean.request;

/**
 * 首页综合搜索请求。type：1 场馆，2 赛事，3 培训，4 门票
 */
public class ServiceSearchRq {
    private String title;
    private String city;
    /**
     * Coordinates are strings here, unlike the double fields in AttandanceBody, so callers convert
     * numbers before setting them.
     */
    private String lat;
    private String lon;
    /**
     * This class does not say whether pageNo counts from 0 or 1, while ListDataSource's pageIndex
     * starts at 0, so check which base applies before passing one as the other.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Stays 0 when unset, which lies outside the documented codes 1 to 4.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
