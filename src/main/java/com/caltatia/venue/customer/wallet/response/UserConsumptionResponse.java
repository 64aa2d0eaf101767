/*
 * Plain holder for one consumption entry: description, amount, account, time, status.
 */
package com.caltatia.venue.customer.wallet.response;

public class UserConsumptionResponse {

    public String description;
    public double money;
    public String accountId;
    public long createTime;
    public int status;
}
