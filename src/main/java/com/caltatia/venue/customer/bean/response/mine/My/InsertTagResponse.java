package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 新增标签的返回
 */
public class InsertTagResponse {
}
