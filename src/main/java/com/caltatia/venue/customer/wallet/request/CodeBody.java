/*
 * Plain holder pairing a mobile phone number with a verification code.
 */
package com.caltatia.venue.customer.wallet.request;

public class CodeBody {

    public String mobilePhone;
    public String vcode;
}
