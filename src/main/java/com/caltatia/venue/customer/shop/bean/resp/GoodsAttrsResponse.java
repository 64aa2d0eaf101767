package com.caltatia.venue.customer.shop.bean.resp;

/**
 * 商品规格
 */
public class GoodsAttrsResponse {
}
