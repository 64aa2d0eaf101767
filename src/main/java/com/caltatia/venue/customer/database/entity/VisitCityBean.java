/*
 * Holds one recently visited city as nine text fields with getters and setters and no logic. It
 * can be filled from a GetCitysResponse or set field by field through the full constructor.
 */
package com.caltatia.venue.customer.database.entity;

import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;

/**
 * 最近访问城市，表 VISIT_CITY_BEAN。字段与 GetCitysResponse 一一对应。
 */
public class VisitCityBean {
    private String id;
    private String name;
    private String parentId;
    /**
     * All fields are text, so level and hot compare as strings here.
     */
    private String level;
    private String initial;
    private String hot;
    private String img;
    /**
     * The one field not taken from a response field of the same name; it comes from
     * getSortLetters().
     */
    private String sortLetters;
    private String limitStatus;

    /**
     * The nine String parameters follow field order, so a swapped pair compiles silently; keep
     * callers in step with the fields.
     */
    public VisitCityBean(String id, String name, String parentId, String level, String initial, String hot, String img, String sortLetters, String limitStatus) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.level = level;
        this.initial = initial;
        this.hot = hot;
        this.img = img;
        this.sortLetters = sortLetters;
        this.limitStatus = limitStatus;
    }

    /**
     * Values are copied as they are, so nulls in the response stay null here.
     */
    public VisitCityBean(GetCitysResponse city) {
        this.id = city.id;
        this.name = city.name;
        this.parentId = city.parentId;
        this.level = city.level;
        this.initial = city.initial;
        this.hot = city.hot;
        this.img = city.img;
        this.limitStatus = city.limitStatus;
        this.sortLetters = city.getSortLetters();
    }

    /**
     * Leaves every field null.
     */
    public VisitCityBean() {
    }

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The value getSortLetters() gave when built from a response, or else the last value set.
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }
}
