/*
 * Pairs a suggestion type's id with its name, both as Strings.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class SuggestTypeResponse {

    public String id;
    public String name;
}
