/*
 * Plain holder carrying a password, phone number and verification code together.
 */
package com.caltatia.venue.customer.wallet.request;

public class ResetPasswordPhoneBody {

    public String password;
    public String phone;
    public String code;
}
