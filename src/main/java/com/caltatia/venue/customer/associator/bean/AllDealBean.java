package com.caltatia.venue.customer.associator.bean;

import com.caltatia.venue.customer.associator.response.CardTransactionResponse;

/**
 * One row of the transaction list. type chooses the row layout; deal rows read transactionInfo and
 * heading rows read date.
 */
public class AllDealBean {
    public int type;
    public CardTransactionResponse.TransactionInfo transactionInfo;
    public String date;
}
