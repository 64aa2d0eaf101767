/*
 * Holds one immutable order-type code for payment, chosen from integer constants. The codes are 1,
 * 3 to 8 and 11, so 2, 9 and 10 are unused, and a new type must not reuse an existing number.
 */
package com.caltatia.venue.customer.payment.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderTypeBean {
    /**
     * Source retention means lint checks against the listed constants at compile time only; at
     * runtime the constructor accepts any int.
     */
    @IntDef(value = {
            TYPE_ORDER_PLACE,
            TYPE_ORDER_ENTRANCE_TICKET,
            TYPE_ORDER_ACTIVITY,
            TYPE_ORDER_MEMBERSHIP_CARD_BUY,
            TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE,
            TYPE_ORDER_TICKET,
            TYPE_ORDER_TRAIN,
            TYPE_ORDER_MALL
    })

    @Retention(RetentionPolicy.SOURCE)
    @interface OrderType {
    }

    /**
     * Final, so the type is fixed once the constructor runs.
     */
    public final
    @OrderType
    int orderType;// 支付类型
    /**
     * 场地订单支付
     */
    public static final int TYPE_ORDER_PLACE = 1;

    /**
     * 门票订单支付
     */
    public static final int TYPE_ORDER_ENTRANCE_TICKET = 3;

    /**
     * 活动订单支付
     */
    public static final int TYPE_ORDER_ACTIVITY = 4;

    /**
     * 购买会员卡订单支付
     */
    public static final int TYPE_ORDER_MEMBERSHIP_CARD_BUY = 5;

    /**
     * 充值会员卡订单支付
     */
    public static final int TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE = 6;

    /**
     * 购票订单支付
     */
    public static final int TYPE_ORDER_TICKET = 7;

    /**
     * 火车票订单
     */
    public static final int TYPE_ORDER_TRAIN = 8;

    /**
     * 商城
     */
    public static final int TYPE_ORDER_MALL = 11;

    public OrderTypeBean(@OrderType int orderType) {
        this.orderType = orderType;
    }


}
