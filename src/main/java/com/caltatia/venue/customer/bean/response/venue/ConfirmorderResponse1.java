/*
 * Gathers a booking: venue, phone, voucher and referee ids as strings, an int hasReferee flag and
 * a list of TimesBean slots, each naming an area, a ticket, start and end times and a price.
 * Everything is text except hasReferee, so callers parse times and prices themselves. The outer
 * bean stores the slot list by reference.
 */
package com.caltatia.venue.customer.bean.response.venue;

import java.util.List;

/**
 * 场地下单请求。smsReminder "0" 不需要短信提醒；hasReferee 1 为需要推客服务
 */
public class ConfirmorderResponse1 {
    private String venueId;
    private String phoneNum;
    /**
     * smsReminder is a String, not an int like hasReferee, so its flag values are text.
     */
    private String smsReminder;
    private String userVoucherId;
    private String refereeId;
    /**
     * hasReferee and refereeId are set separately; nothing here ties a nonzero flag to a non-null
     * id.
     */
    private int hasReferee;
    private List<TimesBean> times;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSmsReminder() {
        return smsReminder;
    }

    public void setSmsReminder(String smsReminder) {
        this.smsReminder = smsReminder;
    }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    public void setUserVoucherId(String userVoucherId) {
        this.userVoucherId = userVoucherId;
    }

    public String getRefereeId() {
        return refereeId;
    }

    public void setRefereeId(String refereeId) {
        this.refereeId = refereeId;
    }

    public int getHasReferee() {
        return hasReferee;
    }

    public void setHasReferee(int hasReferee) {
        this.hasReferee = hasReferee;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    public static class TimesBean {
        private String areaId;
        private String ticketId;
        private String start;
        private String end;
        /**
         * price is a String, so arithmetic on it requires parsing, and a malformed value only
         * surfaces then.
         */
        private String price;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
