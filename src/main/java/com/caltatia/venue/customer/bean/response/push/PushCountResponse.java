/*
 * Holds four public push counters; totalCount is stored, never summed here.
 */
package com.caltatia.venue.customer.bean.response.push;

public class PushCountResponse {

    public int matchPushCount;
    public int societyPushCount;
    public int totalCount;
    public int otherPushCount;


}
