/*
 * Request holding a product id and two base attribute values, all as strings.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class GoodsAttrsBody {
    //• productId: 商品id
    public String productId;
    //• common1:基础属性1
    public String common1;
    //• common2:基础属性2
    public String common2;
}
