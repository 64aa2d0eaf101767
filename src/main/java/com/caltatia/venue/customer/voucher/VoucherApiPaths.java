/*
 * Holds the relative endpoint paths that VoucherApi passes to its Retrofit request annotations.
 * Paths without a leading slash resolve against the client's base URL. Braced segments such as
 * {venueId}, {id} and {voucherCode} are filled by the matching @Path parameters.
 */
package com.caltatia.venue.customer.voucher;

public class VoucherApiPaths {

    public static final String getVoucherPath = "uservoucher/getvoucher";
    public static final String receiveVoucherPath = "operation/veVenueVoucher/receiveByVoucherId";
    public static final String myVoucherListPath = "operation/coupon/getMyVoucherList";


    public static final String myVoucherCountPath = "uservoucher/myvouchercount";
    public static final String voucherToMePath = "uservoucher/vouchertome";
    public static final String venueVoucherPath = "operation/veVenueVoucher/venueVoucher";
    //是否计时计费
    public static final String usingModelPath = "venue/usingModel/{venueId}";
    public static final String usableVoucherPath = "operation/coupon/getUsableVoucher";

    /**
     * The {id} segment is filled from the id argument of getVoucherDetail; the venue and sys
     * detail paths below work the same way through their own methods.
     */
    public static final String voucherDetailPath = "uservoucher/voucher/{id}";
    public static final String venueVoucherDetailPath = "operation/veVenueVoucher/voucher/{id}";
    public static final String sysMyVoucherDetailPath = "operation/sysVoucher/myVoucher/{id}";
    public static final String registTipPath = "operation/sysVoucher/registTip";
    //兑换优惠券 sysVoucher/exchangeVoucher/{voucherCode}
    public static final String exchangeVoucherPath = "operation/sysVoucher/exchangeVoucher/{voucherCode}";

}
