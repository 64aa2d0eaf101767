/*
 * Plain holder for one bank entry: its id plus English and Chinese names.
 */
package com.caltatia.venue.customer.wallet.response;

public class BankListResponse {

    public String id;
    public String nameEn;
    public String nameZh;
}
