/*
 * Mutable bean pairing a String id with a description; equality is identity only, since neither
 * equals nor hashCode is overridden.
 */
package com.caltatia.venue.customer.bean.response.points;

/**
 * 注册礼包中的礼品
 */
public class PresentListResponse {
    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
