/*
 * Response carrying an isPush int flag and a message string.
 */
package com.caltatia.venue.customer.voucher.response;

public class VoucherPresentResp {
    public int isPush;
    public String message;
}
