/*
 * Pairs a model id with a venue id, both stored and returned unchanged through plain getters and
 * setters.
 */
package com.caltatia.venue.customer.bean.response.order;

public class VenueModel {
    private String modelId;//模式id
    private String venueId;//场馆id

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

}
