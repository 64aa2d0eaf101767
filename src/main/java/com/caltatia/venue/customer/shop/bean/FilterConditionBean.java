/*
 * A single filter choice made of a category type, an id and display text; ShopFilterBean wraps it
 * for sectioned lists.
 */
package com.caltatia.venue.customer.shop.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterConditionBean {

    public FilterConditionBean(@FilterType int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    @Override
    public String toString() {
        return "FilterConditionBean{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public String id;
    public String content;
    public int type;

    public static final int FILTER_TYPE = 100;
    public static final int FILTER_SPORT_ID = 200;
    public static final int FILTER_STATUS = 300;


    /**
     * Source retention means only lint checks constructor arguments against 100, 200 and 300;
     * nothing checks them at run time.
     */
    @IntDef({FILTER_TYPE, FILTER_SPORT_ID, FILTER_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {

    }
}
