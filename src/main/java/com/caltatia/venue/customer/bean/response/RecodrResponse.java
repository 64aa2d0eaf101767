/*
 * Response with errcode and info, where errcode starts at -1 until it is assigned.
 */
package com.caltatia.venue.customer.bean.response;

public class RecodrResponse {
    public int errcode;
    public String info;

    public RecodrResponse() {
        this.errcode = -1;
    }


}
