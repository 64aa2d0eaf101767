/*
 * Describes the bookable sessions of a day as a two-level tree: monitorList holds one
 * MonitorListBean per area, and each of those holds a ticketList of TicketListBean slots with
 * time, price, state and order data. Alongside the tree sit a list of locked dates, an int slot
 * length, and the business opening and closing times as strings. Callers walk monitorList and then
 * each ticketList; any list can be null when not set, so each level needs its own null check. No
 * method derives one value from another; all fields are stored and returned as given.
 */
package com.caltatia.venue.customer.bean.response.venue;

import java.util.List;

/**
 * 某天各场地的场次。dateLockList 为锁定的日期；singleTime 为单场时长（分钟）
 */
public class SelectSessionResponse_new {
    /**
     * The list reference is kept as given, so edits through getMonitorList change this response.
     */
    private List<MonitorListBean> monitorList;
    /**
     * Dates are plain strings; matching a ticketDate against this list works only if both use the
     * same text format.
     */
    private List<String> dateLockList;
    /**
     * singleTime is an int that reads 0 when unset, so a caller dividing by it must guard against
     * zero.
     */
    private int singleTime;
    /**
     * Opening and closing times are strings, so comparing them with a ticket's startTime and
     * endTime needs a shared format.
     */
    private String businessStartTime;
    private String businessEndTime;

    public List<MonitorListBean> getMonitorList() {
        return monitorList;
    }

    public void setMonitorList(List<MonitorListBean> monitorList) {
        this.monitorList = monitorList;
    }

    public List<String> getDateLockList() {
        return dateLockList;
    }

    public void setDateLockList(List<String> dateLockList) {
        this.dateLockList = dateLockList;
    }

    public int getSingleTime() {
        return singleTime;
    }

    public void setSingleTime(int singleTime) {
        this.singleTime = singleTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public static class MonitorListBean {
        /**
         * areaId ties this area to its tickets; ticket entries carry no area field of their own.
         */
        private String areaId;
        private String areaName;
        private List<TicketListBean> ticketList;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<TicketListBean> ticketList) {
            this.ticketList = ticketList;
        }

        public static class TicketListBean {
            private String ticketId;
            private String ticketDate;
            private String startTime;
            private String endTime;
            /**
             * orderNo, bookingSchemeId and packMark are strings that stay null when unset.
             */
            private String orderNo;
            private String bookingSchemeId;
            private String packMark;
            /**
             * ticketStatus is a boxed Integer, unlike the int fields below, so it can be null;
             * unboxing it into an int throws NullPointerException when unset.
             */
            private Integer ticketStatus;
            /**
             * price is a float, so sums over several slots can show binary rounding error.
             */
            private float price;
            /**
             * minReserve, isTimeOut and isLock are ints that read 0 when unset; isTimeOut and
             * isLock are int flags, not booleans.
             */
            private int minReserve;
            private int isTimeOut;
            private int isLock;

            public String getTicketId() {
                return ticketId;
            }

            public void setTicketId(String ticketId) {
                this.ticketId = ticketId;
            }

            public String getTicketDate() {
                return ticketDate;
            }

            public void setTicketDate(String ticketDate) {
                this.ticketDate = ticketDate;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getBookingSchemeId() {
                return bookingSchemeId;
            }

            public void setBookingSchemeId(String bookingSchemeId) {
                this.bookingSchemeId = bookingSchemeId;
            }

            public String getPackMark() {
                return packMark;
            }

            public void setPackMark(String packMark) {
                this.packMark = packMark;
            }

            public Integer getTicketStatus() {
                return ticketStatus;
            }

            public void setTicketStatus(Integer ticketStatus) {
                this.ticketStatus = ticketStatus;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getMinReserve() {
                return minReserve;
            }

            public void setMinReserve(int minReserve) {
                this.minReserve = minReserve;
            }

            public int getIsTimeOut() {
                return isTimeOut;
            }

            public void setIsTimeOut(int isTimeOut) {
                this.isTimeOut = isTimeOut;
            }

            public int getIsLock() {
                return isLock;
            }

            public void setIsLock(int isLock) {
                this.isLock = isLock;
            }
        }
    }
}
