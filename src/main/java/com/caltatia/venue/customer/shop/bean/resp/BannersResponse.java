/*
 * Banner record that keeps id, image url, inner link json, platform, link type, page, outer link
 * and colour in private fields behind getters and setters. Only getColour does more than pass its
 * field through.
 */
package com.caltatia.venue.customer.shop.bean.resp;

import android.text.TextUtils;

public class BannersResponse {
    private String id;
    private String imgUrl;
    private String insideJsonParam;
    private int platform;
    private String linkInside;
    private int page;
    private String linkOutside;
    private String colour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInsideJsonParam() {
        return insideJsonParam;
    }

    public void setInsideJsonParam(String insideJsonParam) {
        this.insideJsonParam = insideJsonParam;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getLinkInside() {
        return linkInside;
    }

    public void setLinkInside(String linkInside) {
        this.linkInside = linkInside;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLinkOutside() {
        return linkOutside;
    }

    public void setLinkOutside(String linkOutside) {
        this.linkOutside = linkOutside;
    }

    public String getColour() {
        // Falls back to the fixed "#f7525a" when colour is null, empty or lacks a leading '#'. For
        // example, "#00aa00" is returned unchanged, while "00aa00" or null gives the fallback.
        // Nothing past the first character is checked, so "#zz" is returned as it is.
        return !TextUtils.isEmpty(colour) && colour.startsWith("#") ? colour : "#f7525a";
    }

    public void setColour(String colour) {
        this.colour = colour;
    }
}
