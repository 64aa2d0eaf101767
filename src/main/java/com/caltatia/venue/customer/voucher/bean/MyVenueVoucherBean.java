/*
 * One adapter row: type -1 marks a card that carries content, and any other type marks a venue
 * title.
 */
package com.caltatia.venue.customer.voucher.bean;

import com.caltatia.venue.customer.voucher.response.VoucherList;

public class MyVenueVoucherBean {
    public int type;// -1:列表项, 其它:列表标题
    public String venueId;
    public String venueName;//场馆名称
    public int isVenue;//是否场馆优惠券(0/1)
    public int voucherCount;// 优惠券数量
    public VoucherList content;
}
