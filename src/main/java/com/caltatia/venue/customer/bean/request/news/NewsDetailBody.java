/*
 * Final class carrying a single article id, set by the constructor.
 */
package com.caltatia.venue.customer.bean.request.news;

/**
 * 功能：资讯详情 请求
 */
public final class NewsDetailBody {

    /**
     * 资讯唯一id
     */
    public String uniqueId;

    /**
     * The field is public, so it can be reassigned later.
     */
    public NewsDetailBody(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
