package com.caltatia.venue.customer.bean.response.circle;

/**
 * 固定活动模板详情
 */
public class FixDetailResponse {
}
