/*
 * Bank card record with the card fields plus id and accountId; Serializable so it can be passed as
 * an Intent extra.
 */
package com.caltatia.venue.customer.wallet.response;

import java.io.Serializable;

public class UserBankCardResponse implements Serializable{

    public String id;
    public String accountId;
    public String bankBranchName;
    public String accountName;
    public String bankId;
    public String bankCardNo;
    public String openAccountAddress;
    public String bankName;
}
