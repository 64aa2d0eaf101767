package com.caltatia.venue.customer.bean.post;

/**
 * 空请求Bean
 */
public class EmptyPostBean {
}
