/*
 * Carries circle and club ids, a my-list flag, position, sort order, name and sport id as list
 * filters.
 */
package com.caltatia.venue.customer.bean.request.circle;

public class ListEventBean {
    public String circlesId;
    public String clubId;
    public int isMy;
    public double lat;
    public double lon;
    public int sort;
    public String name;
    public String sportsId;
}
