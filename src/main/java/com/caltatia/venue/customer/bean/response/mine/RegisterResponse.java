/*
 * Carries a token and a boolean registration flag as public fields.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class RegisterResponse {

    public String token;
    public boolean isRegister;
}
