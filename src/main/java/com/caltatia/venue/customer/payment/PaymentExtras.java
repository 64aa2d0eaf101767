/*
 * Holds the string keys used to pass order, venue, card and entrance-ticket details as extras
 * between payment screens. It also holds the integer codes that tell which product an order is
 * for.
 */
package com.caltatia.venue.customer.payment;

/**
 * Interface used purely as a constant holder; implementing or referencing it exposes every key
 * below.
 */
public interface PaymentExtras {

    /**
     * 订单类型
     */
    String EXTRA_ORDER_TYPE = "extra_order_type";
    /**
     * 支付金额
     */
    String EXTRA_ORDER_PRICE = "extra_order_price";
    /**
     * 订单号
     */
    String EXTRA_ORDER_NO = "extra_order_no";
    /**
     * 订单名称
     */
    String EXTRA_ORDER_NAME = "extra_order_name";
    /**
     * 产品类型
     */
    String EXTRA_PRODUCT_TYPE = "extra_product_type";
    /**
     * 场馆名（订场支付）
     */
    String EXTRA_VENUE_NAME = "extra_venue_name";
    /**
     * 卡名（购卡支付）
     */
    String EXTRA_CARD_NAME = "extra_card_name";
    /**
     * 卡余额（购卡支付）
     */
    String EXTRA_CARD_BALANCE = "extra_card_balance";
    /**
     * 卡充值金额（购卡支付）
     */
    String EXTRA_CARD_RECHARGE_AMOUNT = "extra_card_recharge_amount";
    /**
     * 活动名（购卡支付）
     */
    String EXTRA_ACTIVITY_NAME = "extra_activity_name";
    /**
     * 入场券名卡名
     */
    String EXTRA_ENTRANCE_TICKET_NAME = "extra_entrance_ticket_name";
    /**
     * 入场券售价
     */
    String EXTRA_ENTRANCE_TICKET_SALE = "extra_entrance_ticket_sale";
    /**
     * 入场券数量
     */
    String EXTRA_ENTRANCE_TICKET_COUNT = "extra_entrance_ticket_count";

    /**
     * Product type codes are 0, 1 and 4, not contiguous, so compare against these constants rather
     * than treating them as a range.
     */
    int PRODUCT_TYPE_VENUE = 0;
    int PRODUCT_TYPE_CARD = 1;
    int PRODUCT_TYPE_ENTRANCE_TICKET = 4;
}
