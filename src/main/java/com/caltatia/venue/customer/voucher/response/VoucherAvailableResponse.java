package com.caltatia.venue.customer.voucher.response;

/**
 * Adds a useable string, a name and an isSelect flag that starts false to VoucherList.
 */
public class VoucherAvailableResponse extends VoucherList {
    public String useable;
    public String name;
    public boolean isSelect = false;
}
