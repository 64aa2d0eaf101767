/*
 * Holds one collected venue entry as plain public fields with no logic, so callers fill and read
 * them directly; the primitive fields stay zero until assigned.
 */
package com.caltatia.venue.customer.bean.response.home;

public class CollectionResponse {

    public String id;
    public String name;
    public String logoUrl;
    public String province;
    public String city;
    public String district;
    public int judgeCount;
    public float score;
    public double lon;
    public double lat;
    public String address;
    public String businessCirclesName;

    public String modelId;
    public long distance;
    public int frequency;

    public double money;
}
