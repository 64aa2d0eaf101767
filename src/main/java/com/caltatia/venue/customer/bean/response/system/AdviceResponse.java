/*
 * Holds activityUrl, the int showSecord and adviceLink as public fields.
 */
package com.caltatia.venue.customer.bean.response.system;

public class AdviceResponse {

    public String activityUrl;
    public int showSecord;
    public String adviceLink;


}
