/*
 * Request body carrying two lists of id strings, ticketIds and detailIds.
 */
package com.caltatia.venue.customer.voucher.request;

import java.util.List;

public class VoucherAvailableBody {
    public List<String> ticketIds;
    public List<String> detailIds;//门票id
}
