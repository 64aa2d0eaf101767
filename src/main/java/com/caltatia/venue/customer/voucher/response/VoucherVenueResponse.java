/*
 * Adds a single name string field to VoucherList.
 */
package com.caltatia.venue.customer.voucher.response;

public class VoucherVenueResponse extends VoucherList {
    public String name;
}
