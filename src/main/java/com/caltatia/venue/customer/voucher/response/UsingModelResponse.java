/*
 * Response holding a venue id and a model id, both as strings.
 */
package com.caltatia.venue.customer.voucher.response;

public class UsingModelResponse {
    public String venueId;
    public String modelId;
}
