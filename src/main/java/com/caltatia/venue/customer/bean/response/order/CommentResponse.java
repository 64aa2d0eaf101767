package com.caltatia.venue.customer.bean.response.order;

/**
 * 提交场馆评价的返回
 */
public class CommentResponse {
}
