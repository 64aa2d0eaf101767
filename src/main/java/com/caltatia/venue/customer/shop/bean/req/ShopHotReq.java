/*
 * Paging request with only a page number and a page size.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class ShopHotReq {

    public int pageNo;
    public int pageSize;

}
