/*
 * Shop entry holding ids, name and that shop's Goods list in public fields.
 */
package com.caltatia.venue.customer.shop.bean;

import java.util.List;

public class MallShopBean {
    public String id;
    public String apphomeId;
    public String shopId;
    public String account;
    public String shopName;
    public List<Goods> productBeans;
}
