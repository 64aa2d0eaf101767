package com.caltatia.venue.customer.bean.response.user;

/**
 * 取消收藏的返回
 */
public class DeleteCollectResponse {
}
