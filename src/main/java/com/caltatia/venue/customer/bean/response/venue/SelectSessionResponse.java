/*
 * The outer class has no fields or methods of its own and only hosts the nested BookingSchemeInfo
 * bean, reached as SelectSessionResponse.BookingSchemeInfo.
 */
package com.caltatia.venue.customer.bean.response.venue;

/**
 * 场地的预订方案
 */
public class SelectSessionResponse {
    /**
     * 预订方案：该时段每次最少预订 orderNum 场
     */
    public static class BookingSchemeInfo {
        private String areaName;
        /**
         * startTime and endTime are plain strings, so ordering or comparing them needs parsing by
         * the caller.
         */
        private String startTime;
        private String endTime;
        /**
         * orderNum is an int with no lower bound enforced; unset, it reads 0.
         */
        private int orderNum;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
