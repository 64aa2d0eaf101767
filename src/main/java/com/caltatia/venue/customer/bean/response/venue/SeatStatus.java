/*
 * Names the int codes 1 to 5 that CH_seatInfo's seatCilckNum comment lists.
 */
package com.caltatia.venue.customer.bean.response.venue;

public class SeatStatus {
    public static final int CHOOSE_OK=0X004;
    public static final int CHOOSE_UN=0X001;//可选
    public static final int CHOOSE_NeVeryOK =0X002;
    public static final int CHOOSE_NeVeryOK_GONE =0X005;
    public static final int CHOOSE_NO =0X003;
}
