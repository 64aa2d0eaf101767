/*
 * Holds one city for list display, built either empty or by copying the same nine fields from one
 * of three stored city entity types, and reports its list row kind through getItemType. No
 * constructor here sets type, typeTitle or isLocationCity, so callers assign them after building
 * the object. clone gives a duplicate on which those fields can be changed without touching the
 * original.
 */
package com.caltatia.venue.customer.bean.response.chnarea;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatia.venue.customer.database.entity.CityBean;
import com.caltatia.venue.customer.database.entity.OpenCityBean;
import com.caltatia.venue.customer.database.entity.VisitCityBean;

/**
 * 城市
 */

public class GetCitysResponse implements MultiItemEntity, Cloneable {
    /**
     * Starts as an empty string, so a city built with the no-arg constructor has a non-null id.
     * Each entity constructor replaces it with whatever the entity getter returns, which can be
     * null.
     */
    public String id = "";
    public String name;
    public String parentId;
    public String level;
    public String initial;
    public String hot;//是否兴趣城市N/Y
    public String img;
    /**
     * Private behind a getter and setter, unlike the other fields. It starts empty and the entity
     * constructors overwrite it.
     */
    private String sortLetters = "";
    public String limitStatus;//城市限制状态(1:可下单 2:只看场地 3:暂未开通)
    public boolean isLocationCity;
    /**
     * Returned by getItemType, so this value picks the row layout in a multi-item list adapter. It
     * stays 0 unless a caller sets it.
     */
    public int type;
    public String typeTitle;

    public GetCitysResponse() {
    }

    public GetCitysResponse(CityBean cityBean) {
        this.id = cityBean.getId();
        this.name = cityBean.getName();
        this.parentId = cityBean.getParentId();
        this.level = cityBean.getLevel();
        this.initial = cityBean.getInitial();
        this.hot = cityBean.getHot();
        this.img = cityBean.getImg();
        this.sortLetters = cityBean.getSortLetters();
        this.limitStatus = cityBean.getLimitStatus();
    }

    public GetCitysResponse(OpenCityBean cityBean) {
        this.id = cityBean.getId();
        this.name = cityBean.getName();
        this.parentId = cityBean.getParentId();
        this.level = cityBean.getLevel();
        this.initial = cityBean.getInitial();
        this.hot = cityBean.getHot();
        this.img = cityBean.getImg();
        this.sortLetters = cityBean.getSortLetters();
        this.limitStatus = cityBean.getLimitStatus();
    }

    public GetCitysResponse(VisitCityBean cityBean) {
        this.id = cityBean.getId();
        this.name = cityBean.getName();
        this.parentId = cityBean.getParentId();
        this.level = cityBean.getLevel();
        this.initial = cityBean.getInitial();
        this.hot = cityBean.getHot();
        this.img = cityBean.getImg();
        this.sortLetters = cityBean.getSortLetters();
        this.limitStatus = cityBean.getLimitStatus();
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public GetCitysResponse clone() {
        GetCitysResponse citysResponse = null;
        try {
            citysResponse = (GetCitysResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return citysResponse;
    }

}
