/*
 * Plain holder for one withdrawal record: amounts, service charge, ids, creation time and an int
 * status.
 */
package com.caltatia.venue.customer.wallet.response;

public class UserCaseRegisterResponse {

    public double cashWithdrawal;
    public String id;
    public double serviceCharge;
    public double totalSales;
    public String accountId;
    public String createTime;
    public int status;
}
