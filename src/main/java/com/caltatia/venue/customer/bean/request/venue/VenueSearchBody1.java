/*
 * Smaller search body: coordinates, a sport id and an integer distance.
 */
package com.caltatia.venue.customer.bean.request.venue;

public class VenueSearchBody1 {
    public double lat;
    public double lon;
    public String sportId;
    public  int distance;
}
