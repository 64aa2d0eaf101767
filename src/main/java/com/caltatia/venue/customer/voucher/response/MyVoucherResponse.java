/*
 * Response pairing a venue's id, name and isVenue flag with its list of VoucherList entries.
 */
package com.caltatia.venue.customer.voucher.response;

import java.util.List;

public class MyVoucherResponse {
    public String venueId;

    public String venueName;//场馆名称
    public int isVenue;//是否场馆优惠券(0/1)

    public List<VoucherList> voucherLists;

}
