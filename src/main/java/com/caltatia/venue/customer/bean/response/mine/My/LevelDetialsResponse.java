package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 用户等级详情
 */
public class LevelDetialsResponse {
}
