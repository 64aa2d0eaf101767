/*
 * Represents one row of an order list and plugs into the BaseRecyclerViewAdapterHelper library
 * through MultiItemEntity. getItemType returns the type field, so a multi-type adapter picks the
 * row layout from the order type. The other fields carry status, venue, card, timing, button and
 * detail data as plain values with getters and setters.
 */
package com.caltatia.venue.customer.bean.response.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 订单列表中的一个订单。type 1 场地，3 门票，4 活动，5、6 会员卡，也是列表的条目类型；buttons 为可显示的操作按钮；startmTime 为活动开始时间
 */
public class PlaceOrderResponse implements MultiItemEntity {
    /**
     * Public field with no getter or setter, read and written directly; as a primitive long it
     * reads 0 when unset.
     */
    public long startmTime;
    private String orderNo;
    private String orderStatusStr;
    private String venueId;
    private String venueName;
    private String venueAddress;
    private String facePrice;
    private String cardName;
    private String cardColumnStr;
    /**
     * Besides describing the order, this value is the list item type returned by getItemType, so
     * changing it moves the row to a different layout.
     */
    private int type;
    private int orderStatus;
    private int venueUserNum;
    private int cardColumn;
    /**
     * Boxed Long, so it can be null; unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long leftTime;
    /**
     * cardBalance and rechargeAmount are floats, which hold about seven significant digits, so
     * large amounts can lose cents; format them with rounding for display.
     */
    private float cardBalance;
    private float rechargeAmount;
    /**
     * Button codes as Integer objects; compare elements with equals or intValue, since == on
     * Integer only matches the cached small values from -128 to 127.
     */
    private List<Integer> buttons;
    /**
     * A list of display strings returned by reference, so changes to it are shared with this
     * object.
     */
    private List<String> detailArr;
    private LiveOrderVenueResponse activityInfo;
    private EntranceTicketResp ticketInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardColumnStr() {
        return cardColumnStr;
    }

    public void setCardColumnStr(String cardColumnStr) {
        this.cardColumnStr = cardColumnStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getVenueUserNum() {
        return venueUserNum;
    }

    public void setVenueUserNum(int venueUserNum) {
        this.venueUserNum = venueUserNum;
    }

    public int getCardColumn() {
        return cardColumn;
    }

    public void setCardColumn(int cardColumn) {
        this.cardColumn = cardColumn;
    }

    public Long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(Long leftTime) {
        this.leftTime = leftTime;
    }

    public float getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(float cardBalance) {
        this.cardBalance = cardBalance;
    }

    public float getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(float rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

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

    public LiveOrderVenueResponse getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(LiveOrderVenueResponse activityInfo) {
        this.activityInfo = activityInfo;
    }

    public EntranceTicketResp getTicketInfo() {
        return ticketInfo;
    }

    public void setTicketInfo(EntranceTicketResp ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    /**
     * Required by MultiItemEntity; the adapter calls it for each row, so it must return the same
     * code used when registering that row's layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
