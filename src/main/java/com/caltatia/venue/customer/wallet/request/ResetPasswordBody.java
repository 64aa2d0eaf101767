/*
 * Plain holder carrying an old and a new password value.
 */
package com.caltatia.venue.customer.wallet.request;

public class ResetPasswordBody {
    public String oldPwd;
    public String newPwd;
}
