/*
 * Carries one page of ticket orders as plain data: paging numbers plus a list of ResultBean rows.
 * Each paging field is stored by its own setter, and none is computed from another. ResultBean
 * repeats most order fields of the detail response, but with different types in places: totalPrice
 * and the coordinates are ints, and createTime and payTime are Object. The row's startTime is the
 * one field with a non-zero default, taken from the clock when the row is built.
 */
package com.caltatia.venue.customer.bean.response.order;

import java.util.List;

public class TicketTrainOrderResp   {

    /**
     * pageNo, pageSize, totalPages and totalCount are independent ints. With totalCount 45 and
     * pageSize 10, totalPages stays 0 unless something sets it to 5.
     */
    private int pageNo;
    private int pageSize;
    private int totalPages;
    private int totalCount;
    /**
     * limit and offset sit alongside pageNo and pageSize. Nothing here keeps offset equal to
     * (pageNo - 1) * pageSize.
     */
    private int limit;
    private int offset;
    /**
     * Null until setResult is called, so an empty page may arrive as null rather than as an empty
     * list.
     */
    private List<ResultBean> result;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One order row in the page. Unlike TicketTrainOrderDetailResp, it keeps totalPrice and the
     * coordinates as int and the create and pay times as Object, so values cannot be moved between
     * the two classes without conversion.
     */
    public static class ResultBean {

        private String orderNo;
        private String buyerId;
        private String buyerNickname;
        private String productName;
        private String productCommon1;
        private String productCommon2;
        private String orderName;
        private String takerName;
        private String takerPhone;

        private String takerAddress;
        /**
         * An int, so a fractional amount such as 12.5 cannot be held here.
         */
        private int totalPrice;
        /**
         * takerLon and takerLat are ints, so any fraction of a degree is lost. 120.7 would have to
         * be stored as 120 or 121.
         */
        private int takerLon;
        private int takerLat;
        private int ticketWayUse;
        /**
         * orderLeftTime and stopTime are plain longs that read 0 until set. Nothing here computes
         * them from startTime.
         */
        private long orderLeftTime;
        private String num;
        private double facePrice;

        private String productId;
        private Object payExpiryDate;
        /**
         * Typed Object. The getter returns whatever was stored, so callers must check the runtime
         * type before casting.
         */
        private Object createTime;
        private String statusStr;
        private List<Integer> buttons;

        private String businessAccountLogo;
        private String businessOrganizationName;
        private String takerIdCard;
        /**
         * Object-typed like createTime, and null when never set.
         */
        private Object payTime;
        private String refundReason;
        private Object refundTime;
        private int refundStatus;
        private int isValid;
        private int payStatus;
        private int takerConfirm;
        private long stopTime;
        private int payType;
        private String payRemark;
        /**
         * Set from System.currentTimeMillis() when the row is constructed. For a row built when
         * the clock reads 5000, startTime is 5000 until setStartTime replaces it.
         */
        private long startTime = System.currentTimeMillis();

        public long getStopTime() {
            return stopTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * Returns the stored long as given.
         */
        public long getOrderLeftTime() {
            return orderLeftTime;
        }

        public void setOrderLeftTime(long orderLeftTime) {
            this.orderLeftTime = orderLeftTime;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Replaces the construction-time default. After this call the value no longer reflects
         * when the row was built.
         */
        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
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

        public int getTakerLat() {
            return takerLat;
        }

        public void setTakerLat(int takerLat) {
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

        public int getTakerLon() {
            return takerLon;
        }

        public void setTakerLon(int takerLon) {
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

        /**
         * Reads logoUrl, which is declared after the accessors at the end of the class. Java
         * allows this placement.
         */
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

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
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

        public List<Integer> getButtons() {
            return buttons;
        }

        public void setButtons(List<Integer> buttons) {
            this.buttons = buttons;
        }

        /**
         * Null until setLogoUrl is called.
         */
        private String logoUrl;

    }
}
