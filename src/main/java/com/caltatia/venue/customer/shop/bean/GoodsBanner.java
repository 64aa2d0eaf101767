package com.caltatia.venue.customer.shop.bean;

/**
 * 商城轮播图
 */
public class GoodsBanner {
}
