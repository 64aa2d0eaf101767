/*
 * Pairs a sport id with its display name; both strings are stored and returned unchanged and read
 * null until set.
 */
package com.caltatia.venue.customer.bean.response.venue;

/**
 * 场馆可预订的运动
 */
public class VenueReserveTicketNumResponse {
    private String sportId;
    private String sportName;

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }
}
