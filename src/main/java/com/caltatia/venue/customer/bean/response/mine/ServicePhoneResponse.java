/*
 * Carries a single service phone number as a public String.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class ServicePhoneResponse {
    public String servicePhone;
}
