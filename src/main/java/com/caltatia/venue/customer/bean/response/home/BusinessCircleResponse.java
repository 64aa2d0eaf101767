/*
 * A business district entry with a String id and a display name, both null until set.
 */
package com.caltatia.venue.customer.bean.response.home;

/**
 * 商圈
 */
public class BusinessCircleResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
