/*
 * Shop list query with fields for paging, title, shop and sport ids, business status, an id list,
 * a hot search flag, a first type id, city, link type and coordinates. All fields are public and
 * set directly, and toString renders most of them on one line.
 */
package com.caltatia.venue.customer.shop.bean.req;

import java.util.ArrayList;

public class ShopFilterReq {

    public int pageNo;
    public int pageSize;
    public String title;
    public String shopId;
    public String sportId;
    public Integer businessStatus;
    /**
     * Raw ArrayList, so the compiler does not check its element type.
     */
    public ArrayList ids;
    public int isHotSearch;
    public Integer firstTypeId;
    public String city;
    public String linkInside;
    //坐标
    public String lat;
    public String lon;

    /**
     * Covers every field except firstTypeId and quotes the String fields. A null String prints as
     * the word null, so an unset title gives title='null'.
     */
    @Override
    public String toString() {
        return "ShopFilterReq{" +
                "title='" + title + '\'' +
                ", sportId='" + sportId + '\'' +
                ", businessStatus=" + businessStatus +
                ", isHotSearch=" + isHotSearch +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", shopId='" + shopId + '\'' +
                ", ids=" + ids +
                ", city='" + city + '\'' +
                ", linkInside='" + linkInside + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                '}';
    }
}
