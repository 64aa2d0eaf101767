package com.caltatia.venue.customer.bean.request.sport;

/**
 * 功能：空请求
 */
public class EmptySportBean {
}
