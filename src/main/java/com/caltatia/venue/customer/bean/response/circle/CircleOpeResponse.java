package com.caltatia.venue.customer.bean.response.circle;

/**
 * 喜欢和取消喜欢操作
 */

public class CircleOpeResponse {

    /**
     * id : string
     */

    public String id;
}
