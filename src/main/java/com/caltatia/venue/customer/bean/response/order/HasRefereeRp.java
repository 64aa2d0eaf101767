/*
 * Holds an id and two strings; both hasReferee and price are text, so test hasReferee with
 * equals("1") and parse price before any arithmetic, guarding against null or non-numeric values.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 场馆该运动是否有推客（裁判）服务：hasReferee "0" 无，"1" 有；price 为推客管理费
 */
public class HasRefereeRp {
    private String id;
    private String hasReferee;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHasReferee() {
        return hasReferee;
    }

    public void setHasReferee(String hasReferee) {
        this.hasReferee = hasReferee;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
