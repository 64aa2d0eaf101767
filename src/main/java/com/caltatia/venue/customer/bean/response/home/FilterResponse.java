/*
 * One row of a venue list. It holds identity, address, coordinates, price, rating and flag fields.
 * Coordinates and priceIndex are doubles, distance is a long, score is a float, and the
 * availability flags are int codes. sportType reuses SportTypeResponse, so each sport entry
 * carries an id as well as a name, unlike the name-only SportTypeBean in ServiceSearchResp.
 */
package com.caltatia.venue.customer.bean.response.home;

import java.util.List;

/**
 * 场馆列表（筛选、搜索、收藏）中的一个场馆。type 为 1 时是搜索提示里的地点而不是场馆；canBook、isHasActivities、isHasUseTicket 为 1 表示可预订、有活动、有门票
 */
public class FilterResponse {
    private String id;
    private String modelId;
    private String name;
    private String logoUrl;
    private String city;
    private String district;
    private String address;
    private String businessCirclesName;
    /**
     * Latitude and longitude are separate doubles and read 0.0 until set.
     */
    private double lat;
    private double lon;
    private double priceIndex;
    /**
     * distance is a whole number here, while ServiceSearchResp's venue result keeps it as a
     * double, so copying from there to here means narrowing and dropping any fraction.
     */
    private long distance;
    /**
     * score is a float, the same type used by ServiceSearchResp's venue result.
     */
    private float score;
    /**
     * Per the class comment, a row with type 1 is a place hint from search rather than a venue.
     */
    private int type;
    /**
     * These three flags are ints, not booleans; an unset field holds 0, which is not the value 1
     * that the class comment gives for yes.
     */
    private int canBook;
    private int isHasActivities;
    private int isHasUseTicket;
    /**
     * Both list fields stay null until set, so code that iterates them has to handle null.
     */
    private List<String> venueLabel;
    private List<SportTypeResponse> sportType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessCirclesName() {
        return businessCirclesName;
    }

    public void setBusinessCirclesName(String businessCirclesName) {
        this.businessCirclesName = businessCirclesName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getPriceIndex() {
        return priceIndex;
    }

    public void setPriceIndex(double priceIndex) {
        this.priceIndex = priceIndex;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCanBook() {
        return canBook;
    }

    public void setCanBook(int canBook) {
        this.canBook = canBook;
    }

    public int getIsHasActivities() {
        return isHasActivities;
    }

    public void setIsHasActivities(int isHasActivities) {
        this.isHasActivities = isHasActivities;
    }

    public int getIsHasUseTicket() {
        return isHasUseTicket;
    }

    public void setIsHasUseTicket(int isHasUseTicket) {
        this.isHasUseTicket = isHasUseTicket;
    }

    public List<String> getVenueLabel() {
        return venueLabel;
    }

    public void setVenueLabel(List<String> venueLabel) {
        this.venueLabel = venueLabel;
    }

    public List<SportTypeResponse> getSportType() {
        return sportType;
    }

    public void setSportType(List<SportTypeResponse> sportType) {
        this.sportType = sportType;
    }
}
