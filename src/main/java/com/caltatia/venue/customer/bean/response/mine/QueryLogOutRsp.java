package com.caltatia.venue.customer.bean.response.mine;

/**
 * 注销账号须知
 */
public class QueryLogOutRsp {
}
