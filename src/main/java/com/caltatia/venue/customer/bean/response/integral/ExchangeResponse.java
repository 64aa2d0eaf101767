/*
 * Wraps the result of a points exchange in two nested public-field beans, one describing the
 * exchanged item and one recording the exchange itself. Every field in both beans is a String,
 * including the quantity, the user count and the status, so any numeric use needs parsing by the
 * caller.
 */
package com.caltatia.venue.customer.bean.response.integral;

/**
 * 积分兑换返回实体
 */

public class ExchangeResponse {

    public ExchangeBean exchangeBean;

    public ExchangeRecordBean exchangeRecordBean;

    public static class ExchangeBean {
        public String relativeid;
        public String acc;
        public String description;
        public String imgUrl;
        public String type;
        public String validity;
        public String id;
        public String useMethod;
        public String surplusQuantity;
        public String remark;
        public String createTime;
        public String userNum;
        public String status;
    }

    public static class ExchangeRecordBean {
        public String id;
        public String exchangeId;
        public String prizeType;

        public String couponCode;
        public String createTime;
        public String userId;
        public String description;
    }
}
