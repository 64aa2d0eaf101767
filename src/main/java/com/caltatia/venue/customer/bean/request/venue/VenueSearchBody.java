/*
 * Request body of venue search filters. distance and isPage are boxed, so they can stay null,
 * while the primitive fields start at zero.
 */
package com.caltatia.venue.customer.bean.request.venue;

import java.util.List;

public class VenueSearchBody {
    public  int descType;
    public double lat;
    public double lon;
    public String name;
    public String sportId;
    public List<String> venueIdList;
    public Float distance;
    public String city;
    public Integer  isPage;
    public  String address;
    public int canBook;

    public String businessCirclesId;  //商圈id
    public String areaId;  //城镇id
}
