/*
 * Request holding a product id, two base attribute strings and an integer quantity.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class GoodsBuyValidate {
    //productId：商品id
    public String productId;
    //common1:基础属性1
    public String common1;
    //common2:基础属性2
    public String common2;
    //amount：商品数量
    public int amount;

}
