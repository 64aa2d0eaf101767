/*
 * Plain holder for a wallet record: account id, balance, counters, timestamps, status strings,
 * cost bounds, rate, grade and a lock flag as an int.
 */
package com.caltatia.venue.customer.wallet.response;

public class MyWalletResponse {

    public String accountId;
    public double balance;
    public int checkTimes;
    public long createTime;
    public String password;
    public String status;
    public String validTime;

    public float minCost;
    public float maxCost;
    public float rate;
    public String grade;
    public int isLock;

    public long acc;
}
