/*
 * Groups card transaction records under one date string. Each TransactionInfo holds a single
 * entry's amounts, time fields and a priceType flag, where 0 marks income and 1 marks an outgoing
 * amount.
 */
package com.caltatia.venue.customer.associator.response;

import java.util.List;

/**
 * 用户交易记录
 */

public class CardTransactionResponse {

    public String date;

    public List<TransactionInfo> transactionInfo;


    /**
     * A non-static inner class, so creating an instance needs an enclosing
     * CardTransactionResponse.
     */
    public class TransactionInfo {
        public String id;
        public String venueId;
        public String cardNo;
        public String associatorId;
        public String remark;
        public int payType;
        public double price;
        public double facePrice;
        public String name;
        public long timeStamp;
        /**
         * 判断价格是正收入还是负收入
         * 0是正，1是负
         */
        public int priceType;
        public String date;
        public String time;
        public String createTime;
        public String tartgetId;

    }
}
