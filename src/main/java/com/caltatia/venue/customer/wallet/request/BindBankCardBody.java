/*
 * Plain holder for the bank card details sent when binding a card: branch, holder name, bank id,
 * card number, address and bank name.
 */
package com.caltatia.venue.customer.wallet.request;

public class BindBankCardBody {

    public String bankBranchName;
    public String accountName;
    public String bankId;
    public String bankCardNo;
    public String openAccountAddress;
    public String bankName;
}
