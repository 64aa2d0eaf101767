/*
 * One page of goods results, held in a public list that stays null until it is assigned.
 */
package com.caltatia.venue.customer.shop.bean.resp;

import com.caltatia.venue.customer.shop.bean.Goods;

import java.util.List;

/**
 * 商品搜索结果的一页
 */
public class ShopHotResp {
    public List<Goods> result;
}
