package com.caltatia.venue.customer.bean.response.venue;

/**
 * 场馆的场地分区
 */
public class PlaceClassificationResponse {
}
