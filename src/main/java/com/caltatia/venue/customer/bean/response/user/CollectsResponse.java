/*
 * Mutable bean for one saved venue: name, district, address and logo strings, an int count, a
 * float score and a double distance. Every field is stored and returned unchanged, so any rounding
 * of score or distance for display happens in the caller.
 */
package com.caltatia.venue.customer.bean.response.user;

/**
 * 收藏的场馆，distance 单位为米
 */
public class CollectsResponse {
    private String name;
    private String businessCirclesName;
    private String address;
    private String logoUrl;
    /**
     * judgeCount is an int kept apart from score; nothing here keeps the two in step.
     */
    private int judgeCount;
    private float score;
    /**
     * distance is a double while score is a float, so they differ in precision.
     */
    private double distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessCirclesName() {
        return businessCirclesName;
    }

    public void setBusinessCirclesName(String businessCirclesName) {
        this.businessCirclesName = businessCirclesName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getJudgeCount() {
        return judgeCount;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
