/*
 * Plain holder pairing a mobile phone number with a code.
 */
package com.caltatia.venue.customer.wallet.request;

public class ValidMobileBody {

    public String mobilePhone;
    public String code;
}
