/*
 * Holds the full details of one ticket order, as plain data. Each private field has a getter and
 * setter that store or return it unchanged, with no validation or derived values. The field types
 * are mixed: prices are double or float, the quantity is a String, payTime is a nullable Long, and
 * several time fields are typed Object. Callers therefore have to convert or type-check values
 * before using them.
 */
package com.caltatia.venue.customer.bean.response.order;

import java.util.List;

public class TicketTrainOrderDetailResp {

    private String productId;//商品id
    private String buyerId;//用户ID
    private String shopId;
    private String businessOrganizationName;//商户
    private String businessAccountLogo;//logo
    private String logoUrl;//图片
    private String buyerNickname;//用户昵称
    /**
     * A primitive long that reads 0 when unset, while payTime is a Long that reads null.
     */
    private long createTime;//创建时间
    private String orderName;//商品名称
    private String productCommon1;//图片地址
    private String productCommon2;//说明
    /**
     * payStatus, refundStatus, isValid and takerConfirm are primitive ints that read 0 when unset.
     * The setters accept any value.
     */
    private int payStatus;//支付状态
    /**
     * payRemark (String) and payType (int) both describe the payment method. They are set
     * separately and never reconciled.
     */
    private String payRemark;//支付方式
    private int payType;//支付方式
    /**
     * Nullable, so an unpaid order can carry null here instead of 0.
     */
    private Long payTime;//支付时间
    private String refundReason;//退款原因
    /**
     * Typed Object, so any value can be stored. Callers must check its runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object refundTime;
    private int refundStatus;
    /**
     * payExpiryDate, paySurplusTime and payExpireTime are all Object-typed like refundTime. What
     * they hold depends entirely on what was set.
     */
    private Object payExpiryDate;//支付失效时间
    private String takerName; //取票人姓名
    private String takerPhone; //取票人电话
    private String takerIdCard;//取票人身份证号
    private String takerAddress;//取票地址
    /**
     * facePrice is a double, but totalPrice and perPrice are floats. Combining them widens the
     * float to double, and the float side only keeps about seven significant digits.
     */
    private double facePrice;//商品单价
    private float totalPrice;//支付总金额
    /**
     * The quantity is a String and must be parsed before pricing. For example, "3" times a
     * perPrice of 2.5 gives 7.5, but a null or non-numeric num fails to parse.
     */
    private String num;//取票的数量
    private int isValid;
    private float perPrice;
    private Object paySurplusTime;
    /**
     * ticketWayGet and ticketWayUse are plain int codes that read 0 until set.
     */
    private int ticketWayGet;
    private int ticketWayUse;
    private String orderNo;
    private String statusStr;//订单状态
    /**
     * The button codes list. The getter hands back this same list object.
     */
    private List<Integer> buttons; //自制按钮
    private Object payExpireTime;//支付取消时间
    /**
     * Floats for the taker's position. They read 0.0 when unset, which cannot be told apart from a
     * real zero coordinate.
     */
    private float takerLon;//经度
    private float takerLat;//纬度
    private String productName;
    private int takerConfirm;//确认收货状态



    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public float getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(float perPrice) {
        this.perPrice = perPrice;
    }

    public int getTicketWayGet() {
        return ticketWayGet;
    }

    public void setTicketWayGet(int ticketWayGet) {
        this.ticketWayGet = ticketWayGet;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTakerAddress() {
        return takerAddress;
    }

    public void setTakerAddress(String takerAddress) {
        this.takerAddress = takerAddress;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public float getTakerLat() {
        return takerLat;
    }

    public void setTakerLat(float takerLat) {
        this.takerLat = takerLat;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns whatever Object was stored, or null.
     */
    public Object getPaySurplusTime() {
        return paySurplusTime;
    }

    public void setPaySurplusTime(Object paySurplusTime) {
        this.paySurplusTime = paySurplusTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getProductCommon2() {
        return productCommon2;
    }

    public void setProductCommon2(String productCommon2) {
        this.productCommon2 = productCommon2;
    }

    public String getBusinessOrganizationName() {
        return businessOrganizationName;
    }

    public void setBusinessOrganizationName(String businessOrganizationName) {
        this.businessOrganizationName = businessOrganizationName;
    }

    public Object getPayExpiryDate() {
        return payExpiryDate;
    }

    public void setPayExpiryDate(Object payExpiryDate) {
        this.payExpiryDate = payExpiryDate;
    }

    public String getBusinessAccountLogo() {
        return businessAccountLogo;
    }

    public void setBusinessAccountLogo(String businessAccountLogo) {
        this.businessAccountLogo = businessAccountLogo;
    }

    public String getProductCommon1() {
        return productCommon1;
    }

    public void setProductCommon1(String productCommon1) {
        this.productCommon1 = productCommon1;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public Object getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(Object payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public float getTakerLon() {
        return takerLon;
    }

    public void setTakerLon(float takerLon) {
        this.takerLon = takerLon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getTakerIdCard() {
        return takerIdCard;
    }

    public void setTakerIdCard(String takerIdCard) {
        this.takerIdCard = takerIdCard;
    }

    public String getTakerPhone() {
        return takerPhone;
    }

    public void setTakerPhone(String takerPhone) {
        this.takerPhone = takerPhone;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public void setBuyerNickname(String buyerNickname) {
        this.buyerNickname = buyerNickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(double facePrice) {
        this.facePrice = facePrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getTakerConfirm() {
        return takerConfirm;
    }

    public void setTakerConfirm(int takerConfirm) {
        this.takerConfirm = takerConfirm;
    }

    public int getTicketWayUse() {
        return ticketWayUse;
    }

    public void setTicketWayUse(int ticketWayUse) {
        this.ticketWayUse = ticketWayUse;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<Integer> getButtons() {
        return buttons;
    }

    public void setButtons(List<Integer> buttons) {
        this.buttons = buttons;
    }
}
