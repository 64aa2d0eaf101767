/*
 * Carries the reply that describes how an order can be paid: order number, name, price, type,
 * permitted pay types, remaining time and card details. Prices are kept as strings. facePrice and
 * the CardInfo prices start as "0", so they read as zero rather than null until a value is set.
 * Most fields are public and also have getter and setter pairs, while cardInfoList and every
 * CardInfoListBean field can be reached only through accessors.
 */
package com.caltatia.venue.customer.payment.bean.resp;

import java.util.List;

public class PayMethodResponse {


    /**
     * orderNo : 订单编号
     * orderName : 订单名称
     * facePrice : 0
     * type : 0 订单类型
     */
    public String orderNo;
    public String orderName;
    public String facePrice = "0";
    public int type;
    /**
     * payTypeList : [0]
     * leftTime : 0
     * cardInfo : {"cardName":"","cardPayStatus":1,"cardPrice":"0","discount":"","venueName":"","cardNo":"xxxx","cardPayType":0}
     * cardInfoList : [{"cardName":"","cardPayStatus":1,"cardPrice":"0","discount":"","giveNum":0,"orderPrice":"0","cardNo":"xxxx","cardPayType":0}]
     */

    public List<Integer> payTypeList;
    /**
     * Primitive long, so an absent value reads as 0.
     */
    public long leftTime;
    public CardInfo cardInfo;
    /**
     * Private, unlike the fields beside it, so code outside the class must use getCardInfoList and
     * setCardInfoList.
     */
    private List<CardInfoListBean> cardInfoList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this response.
     */
    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<Integer> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Like payTypeList, this returns the live list, or null when none was set.
     */
    public List<CardInfoListBean> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<CardInfoListBean> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. CardInfoListBean overrides it, but
        // CardInfo does not, so cardInfo shows only its class name and hash code.
        return "PayMethodResponse{" +
                "orderNo='" + orderNo + '\'' +
                ", orderName='" + orderName + '\'' +
                ", facePrice='" + facePrice + '\'' +
                ", type=" + type +
                ", payTypeList=" + payTypeList +
                ", leftTime=" + leftTime +
                ", cardInfo=" + cardInfo +
                ", cardInfoList=" + cardInfoList +
                '}';
    }

    /**
     * One entry of cardInfoList. Besides card fields like those in CardInfo, it carries giveNum,
     * orderPrice and credit, but no venueName.
     */
    public static class CardInfoListBean {
        /**
         * cardName :
         * cardPayStatus : 1
         * cardPrice : 0
         * discount :
         * giveNum : 0
         * orderPrice : 0
         * cardNo : xxxx
         * cardPayType : 0
         */

        private String cardName;
        private int cardPayStatus;
        private String cardPrice;
        private String discount;
        private int giveNum;
        private String orderPrice;
        private String cardNo;
        private int cardPayType;
        /**
         * credit has accessors like the other fields but is left out of toString.
         */
        private String credit;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getCardPayStatus() {
            return cardPayStatus;
        }

        public void setCardPayStatus(int cardPayStatus) {
            this.cardPayStatus = cardPayStatus;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public void setGiveNum(int giveNum) {
            this.giveNum = giveNum;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getCardPayType() {
            return cardPayType;
        }

        public void setCardPayType(int cardPayType) {
            this.cardPayType = cardPayType;
        }

        @Override
        public String toString() {
            // Because credit is omitted, two entries that differ only in credit print identically.
            return "CardInfoListBean{" +
                    "cardName='" + cardName + '\'' +
                    ", cardPayStatus=" + cardPayStatus +
                    ", cardPrice='" + cardPrice + '\'' +
                    ", discount='" + discount + '\'' +
                    ", giveNum=" + giveNum +
                    ", orderPrice='" + orderPrice + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", cardPayType=" + cardPayType +
                    '}';
        }
    }
    /**
     * Single-card summary with public fields and no accessors. cardPrice and orderPrice start as
     * "0", the other strings start as null and the ints as 0.
     */
    public static  class CardInfo{
        /**
         * cardName :
         * cardPayStatus : 1
         * cardPrice : 0
         * discount :
         * venueName :
         * cardNo : xxxx
         * cardPayType : 0
         */

        public String cardName;
        public int cardPayStatus;
        public String cardPrice = "0";
        public String discount;
        public String venueName;
        public String cardNo;
        public int cardPayType;
        public String orderPrice = "0";


    }

}
