/*
 * Serializable carrier for one order line: goods, count, price, ticket get and use ways, ID-card
 * need, product ids and seller, so it can travel whole in an Intent or Bundle.
 */
package com.caltatia.venue.customer.shop.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ExtraShopOrderBean implements Serializable {
    public String id;

    public String goodsName;
    public String goodsImage;
    public int goodsCount;
    public double goodsPrice;
    public int shopType;
    public List<Integer> ticketWayGet;
    public List<Integer> ticketWayUse;
    public boolean needIdCard;
    public String productId;
    public String productDetailId;
    public String sellerHeader; //商家头像
    public String sellerName; //商家

    public static final int TYPE_TRAIN = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYpe_Drink = 4;

    /**
     * Both common fields start as empty strings.
     */
    public String productCommon1 = "";
    public String productCommon2 = "";

    /**
     * TextUtils.isEmpty treats null and "" alike, so this getter never returns null, even after
     * setProductCommon1(null).
     */
    public String getProductCommon1() {
        return !TextUtils.isEmpty(productCommon1) ? productCommon1 : "";
    }

    public void setProductCommon1(String productCommon1) {
        this.productCommon1 = productCommon1;
    }

    public String getProductCommon2() {
        return !TextUtils.isEmpty(productCommon2) ? productCommon2 : "";
    }

    public void setProductCommon2(String productCommon2) {
        this.productCommon2 = productCommon2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
