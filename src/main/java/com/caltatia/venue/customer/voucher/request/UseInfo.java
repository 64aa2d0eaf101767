/*
 * Request payload naming a product, ticket ids, a detail id and a count num.
 */
package com.caltatia.venue.customer.voucher.request;

import java.util.List;

public class UseInfo {
    public String productId;
    public String ticketId;
    public int num;
    public List<String> ticketIds;
    public String productDetailId;//门票id
}
