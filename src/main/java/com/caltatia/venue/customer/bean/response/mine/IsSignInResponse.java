/*
 * Carries a single int status from a sign-in check.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class IsSignInResponse{

    public int status;
}
