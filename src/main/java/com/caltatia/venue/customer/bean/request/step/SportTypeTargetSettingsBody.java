/*
 * Request body that pairs a sport type text with an integer target.
 */
package com.caltatia.venue.customer.bean.request.step;

public class SportTypeTargetSettingsBody {

    public String type;
    public int target;
}
