/*
 * Holds one dated ticket summary: a week label, a date string, a ticket count, a total count, the
 * first ticket time and the lowest price. Each is a plain field with a setter and a getter and no
 * other logic.
 */
package com.caltatia.venue.customer.bean.response.venue;

public class VenueReserveTicket_Item_Message_Response {

    private String  week;
    private String  dateStr;
    /**
     * ticketNum and totleTicketNum are set independently; nothing here checks that one does not
     * exceed the other.
     */
    private int      ticketNum;
    private int      totleTicketNum;




    /**
     * firstTicketTime and littlePrice are kept as strings, so no time or number parsing happens in
     * this class.
     */
    private String firstTicketTime;

    //最低票价
    private String littlePrice;


    public void setFirstTicketTime(String firstTicketTime) {
        this.firstTicketTime = firstTicketTime;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setTotleTicketNum(int totleTicketNum) {
        this.totleTicketNum = totleTicketNum;
    }

    public String getLittlePrice() {
        return littlePrice;
    }

    public void setLittlePrice(String littlePrice) {
        this.littlePrice = littlePrice;
    }

    public String getFirstTicketTime() {
        return firstTicketTime;
    }

    public String getWeek() {
        return week;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public int getTotleTicketNum() {
        return totleTicketNum;
    }




}
