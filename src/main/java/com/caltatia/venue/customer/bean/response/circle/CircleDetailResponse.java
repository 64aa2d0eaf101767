package com.caltatia.venue.customer.bean.response.circle;

/**
 * 圈子详情
 */
public class CircleDetailResponse {
}
