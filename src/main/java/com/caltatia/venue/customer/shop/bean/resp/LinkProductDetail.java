/*
 * Carries only a product id as a public string.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class LinkProductDetail  {
    public String productId;//商品id
}
