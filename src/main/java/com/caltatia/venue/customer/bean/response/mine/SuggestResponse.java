/*
 * Carries a single String id for a suggestion response.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class SuggestResponse {

    public String id;
}
