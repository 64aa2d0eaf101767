/*
 * Holds the details of one order, as plain data passed out in a response. Every member is a
 * private field with a getter and setter that read or store it as given, with no checks, defaults
 * or derived values. Primitive fields read as 0 until set, while the wrapper and reference fields
 * read as null. The nested DetailListBean holds one row of the detailList. The fields split into
 * venue-order data, event-order data (facePrice, leftTime) and shared display data such as buttons
 * and the insurance links.
 */
package com.caltatia.venue.customer.bean.response.order;

import java.util.List;

public class OrderDetailsResponse1 {
    //-------场馆订单使用------
    private String id;  //订单ID
    /**
     * A primitive int, so it reads 0 when never set. orderStatusStr is stored on its own, and
     * nothing here keeps the text in step with the code.
     */
    private int orderStatus;  //订单状态
    private String orderStatusStr;  //订单状态
    /**
     * A primitive long that reads 0 when unset. refundTime and expectedRefundTime are Long and
     * read null instead.
     */
    private long createTime; //下单时间
    private String venueId;
    private String orderNo;  //订单号
    /**
     * Kept as a String, while voucherMoney is a float and the card amounts are Float. Any
     * arithmetic across them needs this value parsed first.
     */
    private String totalPrice;  //实付金额
    private String venueName; //场馆名
    private int venueUserNum;  //场馆共计订单

    private String phone; //手机号

    /**
     * These codes start at 1, while cardPayType codes start at 0, so one number means different
     * things in the two fields. Going by the comments, the value 1 is WeChat here but Alipay in
     * cardPayType.
     */
    private int payType ; //支付方式 1.微信，2支付宝 3.云卡，4=赠送
    /**
     * Stored separately from payType, and no setter derives one from the other.
     */
    private String payTypeStr; //支付方式描述
    private long bookDate; //预约时间
    /**
     * A primitive, so an order with no voucher and an order whose voucher was never set both read
     * 0.0.
     */
    private float voucherMoney ;//优惠券抵扣金额
    private String cardNo;  //使用的会员卡卡号
    /**
     * Float wrappers that stay null until set. Assigning a null one to a plain float unboxes it
     * and throws NullPointerException.
     */
    private Float discount;  //会员卡折扣率
    private Float rechargeAmount;  //会员卡充值金额

    private Float cardBalance; // 卡余额
    private Float cardPayPrice; //使用储值会员卡支付的金额

    private String cardColumnStr; //会员卡层级
    /**
     * The numeric tier is an Integer, so it can be null. cardColumnStr holds its text form and is
     * set independently.
     */
    private Integer cardColumn; //卡的层级
    private String expireStr; //卡的有效期
    private String cardName; //会员卡名称

    private String orderName; //订单名称

    /**
     * An int flag (0 or 1 by its comment). Nothing stops other values, and refereeFee is filled
     * regardless of it.
     */
    private int hasReferee;//0-无推客  1-有推客
    private String refereeFee;//推客管理费

    /**
     * Nullable Long, unlike createTime, so null can mean "no refund time" where a long would give
     * 0.
     */
    private Long refundTime;
    private Long expectedRefundTime;

    /**
     * Nullable Integer using its own 0-based codes, separate from payType.
     */
    private Integer cardPayType; //会员卡支付方式 0微信 1支付宝 2账户余额
    /**
     * Reached only through getTicketResp and setTicketResp. Code working from accessor names sees
     * it as ticketResp, while code reading the field name sees ticketInfo.
     */
    private EntranceTicketResp ticketInfo; //门票信息

    //-------赛事订单使用------
    private String facePrice;//赛事面值
    /**
     * A primitive long that reads 0 when unset, so a zero countdown and an absent one look the
     * same.
     */
    private long leftTime; //距离支付倒计时
    //-------赛事订单结束------

    private LiveOrderVenueResponse activityInfo;//直播赛事信息


    /**
     * A list of integer codes. The getter returns this same list object, so a caller's changes
     * show up in this response.
     */
    private List<Integer> buttons;//按钮集合

    /**
     * One row of detailList, covering a single booked area with its zone, type, name, price and
     * time span. It has its own orderNo, which nothing here ties to the outer order's orderNo.
     */
    public static class DetailListBean {
        private String zoneName;//区域名称
        private String areaTypeName;//场地类型
        private String areaName;//场地名称
        /**
         * A primitive float, read as 0.0 when unset. It is held separately from the outer
         * totalPrice String.
         */
        private float price;//价格
        private String areaTypeId;//类型ID
        private String zoneId;
        /**
         * Two independent longs. Nothing checks that endTime is not before startTime.
         */
        private long startTime; //开始时间
        private long endTime;  //场地实际结束时间
        private String orderNo;//订单号
        private String areaId;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAreaTypeName() {
            return areaTypeName;
        }

        public void setAreaTypeName(String areaTypeName) {
            this.areaTypeName = areaTypeName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getAreaTypeId() {
            return areaTypeId;
        }

        public void setAreaTypeId(String areaTypeId) {
            this.areaTypeId = areaTypeId;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }

    /**
     * A list of plain strings, kept alongside the structured detailList. Either one can be null
     * when not set.
     */
    private List<String>detailArr;//details 活动或者赛事用到
    private List<DetailListBean> detailList; //订单详情
    private String acc;

    /**
     * insureUrl and insureImageUrl are stored as given, with no format check.
     */
    private String insureUrl;
    private String insureImageUrl;


    public int getVenueUserNum() {
        return venueUserNum;
    }

    public void setVenueUserNum(int venueUserNum) {
        this.venueUserNum = venueUserNum;
    }

    public String getRefereeFee() {
        return refereeFee;
    }

    public void setRefereeFee(String refereeFee) {
        this.refereeFee = refereeFee;
    }

    public int getHasReferee() {
        return hasReferee;
    }

    public void setHasReferee(int hasReferee) {
        this.hasReferee = hasReferee;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    public Long getExpectedRefundTime() {
        return expectedRefundTime;
    }

    public void setExpectedRefundTime(Long expectedRefundTime) {
        this.expectedRefundTime = expectedRefundTime;
    }

    public Integer getCardPayType() {
        return cardPayType;
    }

    public void setCardPayType(Integer cardPayType) {
        this.cardPayType = cardPayType;
    }

    public Float getCardPayPrice() {
        return cardPayPrice;
    }

    public void setCardPayPrice(Float cardPayPrice) {
        this.cardPayPrice = cardPayPrice;
    }

    /**
     * Returns the ticketInfo field, so this accessor and the field go by different names.
     */
    public EntranceTicketResp getTicketResp() {
        return ticketInfo;
    }

    /**
     * Overwrites ticketInfo, and null is accepted.
     */
    public void setTicketResp(EntranceTicketResp ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public LiveOrderVenueResponse getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(LiveOrderVenueResponse activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Integer getCardColumn() {
        return cardColumn;
    }

    public void setCardColumn(Integer cardColumn) {
        this.cardColumn = cardColumn;
    }

    public String getExpireStr() {
        return expireStr;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public Float getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(Float cardBalance) {
        this.cardBalance = cardBalance;
    }

    public Float getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(Float rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public String getCardColumnStr() {
        return cardColumnStr;
    }

    public void setCardColumnStr(String cardColumnStr) {
        this.cardColumnStr = cardColumnStr;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getBookDate() {
        return bookDate;
    }

    public void setBookDate(long bookDate) {
        this.bookDate = bookDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public float getVoucherMoney() {
        return voucherMoney;
    }

    public void setVoucherMoney(float voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public List<Integer> getButtons() {
        return buttons;
    }

    public void setButtons(List<Integer> buttons) {
        this.buttons = buttons;
    }

    public List<String> getDetailArr() {
        return detailArr;
    }

    public void setDetailArr(List<String> detailArr) {
        this.detailArr = detailArr;
    }

    /**
     * Returns the stored list or null. Elements changed through it change this response.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getInsureUrl() {
        return insureUrl;
    }

    public void setInsureUrl(String insureUrl) {
        this.insureUrl = insureUrl;
    }

    public String getInsureImageUrl() {
        return insureImageUrl;
    }

    public void setInsureImageUrl(String insureImageUrl) {
        this.insureImageUrl = insureImageUrl;
    }
}
