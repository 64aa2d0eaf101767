/*
 * Plain holder for a password check result: timestamp, outcome and count.
 */
package com.caltatia.venue.customer.wallet.response;

public class ValidPasswordResponse {
    public long date;
    public boolean result;
    public int times;
}
